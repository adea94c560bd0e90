package com.quarenix.POJO.LoginRespomse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login calls, also read by the other calls that only need code and message.
 * user_id comes with login and forgetpassword, data with version.
 */
public class LoginResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("data")
	private Data data;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public String getUserId(){
		return userId;
	}

	public Data getData(){
		return data;
	}
}
