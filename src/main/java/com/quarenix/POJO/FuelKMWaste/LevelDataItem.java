/*
 * Labelled pair of integer current and last values nested in each DataItem's levelData; Gson fills
 * it, only getters exist, and absent numbers read 0.
 */
package com.quarenix.POJO.FuelKMWaste;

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
