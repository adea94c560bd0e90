/*
 * The matched customer's email and full name, read from the "user_email" and "user_full_name"
 * keys; either may be null.
 */
package com.quarenix.POJO.UserDetaiMatchPOJO;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("user_email")
	private String userEmail;

	@SerializedName("user_full_name")
	private String userFullName;

	public String getUserEmail(){
		return userEmail;
	}

	public String getUserFullName(){
		return userFullName;
	}
}
