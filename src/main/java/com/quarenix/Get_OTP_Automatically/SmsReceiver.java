/*
 * Declares an empty class with no members or behaviour.
 */
package com.quarenix.Get_OTP_Automatically;

public class SmsReceiver {
}
