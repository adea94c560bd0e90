/*
 * Adds nothing; Gson reads the day, month and year fields inherited from PickDate.
 */
package com.quarenix.POJO.New_Booking_Details;

public class DropDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
