/*
 * Holds the station attached to a booking, which Gson reads from the nested station object of
 * Booking_Details.Data, with one string field per JSON key and plain accessors. Shift hours and
 * location details stay unparsed strings.
 */
package com.quarenix.POJO.Booking_Details;

import com.google.gson.annotations.SerializedName;

public class Station{

	@SerializedName("supervisor_name")
	private String supervisorName;

	@SerializedName("pickup_location_address")
	private String pickupLocationAddress;

	@SerializedName("shiftStartHour")
	private String shiftStartHour;

	@SerializedName("pickup_location_area")
	private String pickupLocationArea;

	@SerializedName("pickup_location_name")
	private String pickupLocationName;

	@SerializedName("shiftEndHour")
	private String shiftEndHour;

	/**
	 * The JSON key is _id with a leading underscore, unlike the id key of the other types here;
	 * changing the annotation to id would leave this field null.
	 */
	@SerializedName("_id")
	private String id;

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

	/**
	 * Shift start and end are separate strings, with no check that the end comes after the start.
	 */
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
