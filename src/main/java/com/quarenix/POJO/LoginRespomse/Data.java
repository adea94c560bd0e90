package com.quarenix.POJO.LoginRespomse;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * Parsed with Integer.parseInt by the callers, so it must be an integer string.
	 */
	@SerializedName("android_station_version")
	private String android_station_version;

	public String getAndroid_station_version(){
		return android_station_version;
	}
}
