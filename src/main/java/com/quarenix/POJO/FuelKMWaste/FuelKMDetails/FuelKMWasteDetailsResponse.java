/*
 * Unlike the other replies, code is an int here, so a missing code reads as 0.
 */
package com.quarenix.POJO.FuelKMWaste.FuelKMDetails;

import com.google.gson.annotations.SerializedName;

public class FuelKMWasteDetailsResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private Data data;

	public int getCode(){
		return code;
	}

	public Data getData(){
		return data;
	}
}
