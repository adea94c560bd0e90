package com.quarenix.POJO.ExtendCheck;

import com.google.gson.annotations.SerializedName;

/**
 * A date as {day, month, year}, month 1-based. The PickDate and DropDate of the other packages
 * have this same shape.
 */
public class PickDate{

	@SerializedName("day")
	private int day;

	@SerializedName("month")
	private int month;

	@SerializedName("year")
	private int year;

	public int getDay(){
		return day;
	}

	public int getMonth(){
		return month;
	}

	public int getYear(){
		return year;
	}
}
