/*
 * Same day, month and year keys, all inherited from ExtendCheck.PickDate.
 */
package com.quarenix.POJO.New_Booking_list;

public class DropDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
