/*
 * Subclass that only reuses ExtendCheck.PickDate's inherited day, month and year.
 */
package com.quarenix.POJO.New_Booking_list;

public class PickDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
