/*
 * Country list reply: Gson fills data from the "data" array, null when absent.
 */
package com.quarenix.POJO.Country_Pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
