/*
 * Reply read only for its code; every other key is ignored.
 */
package com.quarenix.POJO.FuelKMWaste;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse{

	@SerializedName("code")
	private String code;

	public String getCode(){
		return code;
	}
}
