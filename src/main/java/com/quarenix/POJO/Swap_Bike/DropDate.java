/*
 * Adds nothing to the day, month and year inherited from ExtendCheck.PickDate.
 */
package com.quarenix.POJO.Swap_Bike;

public class DropDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
