/*
 * A local name for ExtendCheck.PickDate, with no fields of its own.
 */
package com.quarenix.POJO.New_Booking_Details;

public class PickDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
