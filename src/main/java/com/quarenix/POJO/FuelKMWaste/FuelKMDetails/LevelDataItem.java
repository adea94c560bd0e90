/*
 * One labelled pair of integer current and last values, filled by Gson with getters only. It has
 * the same shape as the FuelKMWaste LevelDataItem but is a separate type, used by Data here.
 */
package com.quarenix.POJO.FuelKMWaste.FuelKMDetails;

import com.google.gson.annotations.SerializedName;

public class LevelDataItem{

	@SerializedName("current")
	private int current;

	@SerializedName("last")
	private int last;

	@SerializedName("label")
	private String label;

	@SerializedName("type")
	private String type;

	public int getCurrent(){
		return current;
	}

	public int getLast(){
		return last;
	}

	public String getLabel(){
		return label;
	}

	public String getType(){
		return type;
	}
}
