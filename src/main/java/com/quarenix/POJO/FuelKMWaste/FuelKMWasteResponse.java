/*
 * Top-level response wrapper parsed by Gson: an integer code plus a list of DataItem entries, null
 * when the data key is absent.
 */
package com.quarenix.POJO.FuelKMWaste;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelKMWasteResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<DataItem> data;

	public int getCode(){
		return code;
	}

	public List<DataItem> getData(){
		return data;
	}
}
