/*
 * One comment nested in the details Data; Gson fills createdAt, message and type from matching
 * keys, absent keys stay null, and only getters exist.
 */
package com.quarenix.POJO.FuelKMWaste.FuelKMDetails;

import com.google.gson.annotations.SerializedName;

public class CommentsItem{

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("message")
	private String message;

	@SerializedName("type")
	private String type;

	public String getCreatedAt(){
		return createdAt;
	}

	public String getMessage(){
		return message;
	}

	public String getType(){
		return type;
	}
}
