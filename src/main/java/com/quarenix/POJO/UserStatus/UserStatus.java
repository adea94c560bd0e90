package com.quarenix.POJO.UserStatus;

import com.google.gson.annotations.SerializedName;

public class UserStatus{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	/**
	 * "1" while the user is checked in (check out is offered), "0" otherwise.
	 */
	@SerializedName("status")
	private String status;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}
}
