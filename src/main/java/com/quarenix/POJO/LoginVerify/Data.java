package com.quarenix.POJO.LoginVerify;

import com.google.gson.annotations.SerializedName;

/**
 * The session stored after the login OTP: user id, token (sent as Authorization), role and level.
 */
public class Data{

	@SerializedName("user_id")
	private String userId;

	@SerializedName("token")
	private String token;

	@SerializedName("role")
	private String role;

	@SerializedName("is_level")
	private String isLevel;

	public String getUserId(){
		return userId;
	}

	public String getToken(){
		return token;
	}

	public String getRole(){
		return role;
	}

	public String getIsLevel(){
		return isLevel;
	}
}
