/*
 * One country entry; its id comes from the "_id" key, its name from "name".
 */
package com.quarenix.POJO.Country_Pojo;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("_id")
	private String id;

	@SerializedName("name")
	private String name;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
