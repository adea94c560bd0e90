/*
 * Maps one JSON object from a "location" array into String fields through Gson, keyed by the
 * @SerializedName names; every accessor is a plain field read or write. Shift hours are kept as
 * raw strings, so any parsing or comparison of times is left to callers.
 */
package com.quarenix.POJO.New_Booking_list;

import com.google.gson.annotations.SerializedName;

public class LocationItem {

	/**
	 * Every field is a String, so any key the JSON omits leaves its field null rather than a
	 * default.
	 */
	@SerializedName("shiftEndHour")
	private String shiftEndHour;

	@SerializedName("supervisor_name")
	private String supervisorName;

	/**
	 * Reads "_id" rather than "id", so JSON that sends only "id" leaves this null.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("pickup_location_address")
	private String pickupLocationAddress;

	@SerializedName("pickup_location_name")
	private String pickupLocationName;

	@SerializedName("shiftStartHour")
	private String shiftStartHour;

	@SerializedName("pickup_location_area")
	private String pickupLocationArea;

	public void setPickupLocationAddress(String pickupLocationAddress){
		this.pickupLocationAddress = pickupLocationAddress;
	}

	public String getPickupLocationAddress(){
		return pickupLocationAddress;
	}

	public void setPickupLocationName(String pickupLocationName){
		this.pickupLocationName = pickupLocationName;
	}

	public String getPickupLocationName(){
		return pickupLocationName;
	}

	public void setShiftStartHour(String shiftStartHour){
		this.shiftStartHour = shiftStartHour;
	}

	public String getShiftStartHour(){
		return shiftStartHour;
	}

	public void setShiftEndHour(String shiftEndHour){
		this.shiftEndHour = shiftEndHour;
	}

	public String getShiftEndHour(){
		return shiftEndHour;
	}

	public void setPickupLocationArea(String pickupLocationArea){
		this.pickupLocationArea = pickupLocationArea;
	}

	public String getPickupLocationArea(){
		return pickupLocationArea;
	}

	public void setSupervisorName(String supervisorName){
		this.supervisorName = supervisorName;
	}

	public String getSupervisorName(){
		return supervisorName;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}
}
