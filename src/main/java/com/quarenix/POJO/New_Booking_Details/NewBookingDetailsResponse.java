/*
 * New booking details reply; unlike most replies, its payload sits under the "details" key rather
 * than "data", and is null when absent.
 */
package com.quarenix.POJO.New_Booking_Details;

import com.google.gson.annotations.SerializedName;

public class NewBookingDetailsResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("details")
	private Details details;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public Details getDetails(){
		return details;
	}
}
