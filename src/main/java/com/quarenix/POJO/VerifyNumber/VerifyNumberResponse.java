package com.quarenix.POJO.VerifyNumber;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.User_Details.Data;

/**
 * The verified user is read into the profile shape of User_Details.Data (name).
 */
public class VerifyNumberResponse{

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
