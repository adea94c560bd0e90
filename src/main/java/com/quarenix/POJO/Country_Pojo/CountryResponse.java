package com.quarenix.POJO.Country_Pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse{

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
