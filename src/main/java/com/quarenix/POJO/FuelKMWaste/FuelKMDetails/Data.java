/*
 * Detailed view of a single record, parsed by Gson and exposed through getters only, so instances
 * change only through deserialization. It nests a list of CommentsItem and a list of this
 * package's LevelDataItem.
 */
package com.quarenix.POJO.FuelKMWaste.FuelKMDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("comments")
	private List<CommentsItem> comments;

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * The field keeps the underscore form of its JSON key, and its getter follows that spelling.
	 */
	@SerializedName("last_booking_id")
	private String last_booking_id;

	@SerializedName("id")
	private String id;

	@SerializedName("registration_no")
	private String registrationNo;

	@SerializedName("type")
	private String type;

	@SerializedName("issueReason")
	private String issueReason;

	@SerializedName("status")
	private int status;

	/**
	 * disAllow and status are ints, so a missing key reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	@SerializedName("disAllow")
	private int disAllow;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("levelData")
	private List<LevelDataItem> levelData;

	public String getLast_booking_id() {
		return last_booking_id;
	}

	public String getIssueReason() {
		return issueReason;
	}

	public int getDisAllow() {
		return disAllow;
	}

	public List<LevelDataItem> getLevelData(){
		return levelData;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public List<CommentsItem> getComments(){
		return comments;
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

	public int getStatus() {
		return status;
	}

	public String getRegistrationNo() {
		return registrationNo;
	}
}
