package com.quarenix.POJO.CalenderDate;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.ExtendCheck.PickDate;

import java.util.List;

/**
 * date is the first bookable day {day, month, year}; slot lists the bookable times as "HH:mm".
 */
public class CalnderResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("date")
	private PickDate date;

	@SerializedName("slot")
	private List<String> slot;

	public String getCode(){
		return code;
	}

	public PickDate getDate(){
		return date;
	}

	public List<String> getSlot(){
		return slot;
	}
}
