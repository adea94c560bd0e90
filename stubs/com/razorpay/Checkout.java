package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Stand-in for the payment gateway's checkout (com.razorpay:checkout): the gateway can't be reached from here, so every
 * payment ends unpaid, reported to the activity's PaymentResultListener as the checkout reports a network error.
 */
public class Checkout {
    public static final int NETWORK_ERROR = 2;

    public void open(Activity activity, JSONObject options) {
        ((PaymentResultListener) activity).onPaymentError(NETWORK_ERROR, "Payment failed: the payment gateway can't be reached");
    }
}
