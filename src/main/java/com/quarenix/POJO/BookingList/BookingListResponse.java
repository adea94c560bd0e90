/*
 * Gson shape of a booking list reply: a string code, a message, and data as a list of this
 * package's DataItem; absent keys stay null.
 */
package com.quarenix.POJO.BookingList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingListResponse{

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
