/*
 * Every booking value comes from NewBookingActivity's static fields, so they must be filled before
 * this fragment is shown, and payprize is both the amount shown and the amount sent. Each of the
 * two buttons calls booking with its own pay type. booking builds a JSON body, turns it into a
 * Gson JsonObject and posts it with the session token through the shared Retrofit client. The
 * reply callback hides the progress bar first. A "200" code opens MainActivity and finishes the
 * host activity, and any other code goes to AllValidation.check.
 */
package com.quarenix.VehicleItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.MainActivity;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.databinding.FragmentPaymentBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of a new booking: shows the amount to pay and books the vehicle with what
 * NewBookingActivity left in its statics, paid in cash at the station or through a payment link
 * that the server sends to the customer.
 */
public class Payment extends Fragment {

    FragmentPaymentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);

        binding.amount.setText("\u20B9" + NewBookingActivity.payprize);

        // Both buttons send the same request; only payType differs, "cash" or "online".
        binding.cash.setOnClickListener(v -> {
            booking("cash");
        });
        binding.paymentLink.setOnClickListener(v -> {
            booking("online");
        });

        return binding.getRoot();
    }

    public void booking(String payType) {
        ProgressBar.showProgressBar(true, getActivity());
        // The body is built with org.json and then parsed again, because the API call is handed a
        // Gson JsonObject.
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        JSONObject pickdate = new JSONObject();
        JSONObject dropdate = new JSONObject();
        // Pick and drop dates are sent as nested objects with day, month and year as separate
        // fields.
        try {
            pickdate.put("day", NewBookingActivity.pickday);
            pickdate.put("month", NewBookingActivity.pickmonth);
            pickdate.put("year", NewBookingActivity.pickyear);
            dropdate.put("day", NewBookingActivity.dropday);
            dropdate.put("month", NewBookingActivity.dropmonth);
            dropdate.put("year", NewBookingActivity.dropyear);

            req.put("id", NewBookingActivity.uid);
            req.put("product_id", NewBookingActivity.product_id);
            req.put("shopproduct_id", NewBookingActivity.shopproduct_id);
            req.put("pickCity", NewBookingActivity.pickcity);
            req.put("location_id", NewBookingActivity.locationid);
            req.put("pickDate", pickdate);
            req.put("dropDate", dropdate);
            req.put("pickTime", NewBookingActivity.starttime);
            req.put("dropTime", NewBookingActivity.endtime);
            req.put("userFullName", NewBookingActivity.name);
            req.put("userEmail", NewBookingActivity.email);
            req.put("userPhoneNumber", NewBookingActivity.number);
            req.put("freeKm", NewBookingActivity.freekm);
            // "1" when the add-on is taken.
            req.put("insurance", NewBookingActivity.insurancestatus);
            req.put("helmet", NewBookingActivity.helmetstats);
            // "discount", "charge" or "", with the amount of the one chosen.
            req.put("discountType", NewBookingActivity.mDiscountAndCharge);
            req.put("discount", NewBookingActivity.mFinalDiscountPrice);
            req.put("charge", NewBookingActivity.mFinalCharge);
            req.put("amount", NewBookingActivity.payprize);
            req.put("payType", payType);
            req.put("by", "Station App");
            // If any put above throws, this parse is skipped and the empty JsonObject created
            // earlier is sent instead.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token from NewBookingActivity goes with the body as the call's first argument.
        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).new_booking_booking(NewBookingActivity.token, object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                // Retrofit leaves body null for a non-2xx status or an empty reply, so both show
                // the same generic toast.
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // On success the booking flow is left: MainActivity starts and the host
                    // activity finishes, so back does not return here.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // A network or conversion failure shows the throwable's own text.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
