/*
 * Gson fills this reply shape from the server's JSON: a status code and a message as strings, plus
 * a Data payload, read through getters only.
 */
package com.quarenix.POJO.User_Details;

import com.google.gson.annotations.SerializedName;

public class UserDetailsResponse{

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
