/*
 * Gson target for one station entry, reading the same location keys as New_Booking_list
 * LocationItem except "supervisor_name"; because the two classes are separate, changing a shared
 * key means editing both. Every accessor is a plain field read or write.
 */
package com.quarenix.POJO.Stations;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Reads "_id", as LocationItem does; all fields are Strings, so missing keys leave null, and
	 * shift hours stay raw text for callers to parse.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("pickup_location_address")
	private String pickupLocationAddress;

	@SerializedName("pickup_location_name")
	private String pickupLocationName;

	@SerializedName("shiftStartHour")
	private String shiftStartHour;

	@SerializedName("shiftEndHour")
	private String shiftEndHour;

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

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}
}
