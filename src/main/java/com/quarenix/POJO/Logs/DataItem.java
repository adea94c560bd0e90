package com.quarenix.POJO.Logs;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a booking's log. amount is "cash" or a number shown with the rupee sign.
 */
public class DataItem{

	@SerializedName("amount")
	private String amount;

	@SerializedName("event")
	private String event;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("info")
	private String info;

	public String getAmount(){
		return amount;
	}

	public String getEvent(){
		return event;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getInfo(){
		return info;
	}
}
