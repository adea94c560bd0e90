/*
 * Reply for one fleet vehicle's details: string code and message, with data as this package's
 * single Data object.
 */
package com.quarenix.POJO.FleetDetails;

import com.google.gson.annotations.SerializedName;

public class FleetDetailsResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private Data data;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}
}
