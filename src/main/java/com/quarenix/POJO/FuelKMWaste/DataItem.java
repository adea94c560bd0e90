/*
 * One list entry parsed by Gson from the JSON keys in each @SerializedName, with getters only, so
 * values come from deserialization alone. levelData holds nested LevelDataItem entries and is null
 * when the key is absent.
 */
package com.quarenix.POJO.FuelKMWaste;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("id")
	private String id;

	@SerializedName("registration_no")
	private String registration_no;

	@SerializedName("type")
	private String type;

	@SerializedName("status")
	private int status;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("levelData")
	private List<LevelDataItem> levelData;

	public String getRegistration_no() {
		return registration_no;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getId(){
		return id;
	}

	public String getType(){
		return type;
	}

	public String getOrderId(){
		return orderId;
	}

	public List<LevelDataItem> getLevelData(){
		return levelData;
	}

	public int getStatus() {
		return status;
	}
}
