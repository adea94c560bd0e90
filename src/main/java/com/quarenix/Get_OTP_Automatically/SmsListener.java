/*
 * Declares a callback that is handed a single message string.
 */
package com.quarenix.Get_OTP_Automatically;

public interface SmsListener {
    public void messageReceived(String message);
}
