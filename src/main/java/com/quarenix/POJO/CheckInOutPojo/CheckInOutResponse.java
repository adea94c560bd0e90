/*
 * Reply with only a code and a message; Gson ignores any other key the server sends.
 */
package com.quarenix.POJO.CheckInOutPojo;

import com.google.gson.annotations.SerializedName;

public class CheckInOutResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}
}
