package com.quarenix.POJO.FuelKMWaste.FuelKMDetails;

import com.google.gson.annotations.SerializedName;

public class FuelKMWasteDetailsResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private Data data;

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}
}
