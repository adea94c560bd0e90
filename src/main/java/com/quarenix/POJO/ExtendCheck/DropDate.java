/*
 * Inherits PickDate's day, month and year keys unchanged and adds nothing.
 */
package com.quarenix.POJO.ExtendCheck;

public class DropDate extends PickDate{
}
