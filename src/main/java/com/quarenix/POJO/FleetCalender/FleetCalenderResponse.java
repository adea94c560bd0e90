/*
 * Fleet calendar reply: code and message as strings, and data as a list of vehicles whose DataItem
 * the FleetList DataItem extends.
 */
package com.quarenix.POJO.FleetCalender;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetCalenderResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<DataItem> data;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public List<DataItem> getData(){
		return data;
	}
}
