/*
 * City fleet reply: code and message as strings, and data as FleetList DataItem entries, a
 * subclass of the fleet calendar's DataItem.
 */
package com.quarenix.POJO.FleetList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetListResponse{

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
