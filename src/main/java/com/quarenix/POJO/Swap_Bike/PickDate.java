/*
 * A local name for ExtendCheck.PickDate; Gson fills its inherited fields.
 */
package com.quarenix.POJO.Swap_Bike;

public class PickDate extends com.quarenix.POJO.ExtendCheck.PickDate{
}
