package com.quarenix.POJO.UploadBikeImage;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.Booking_Details.Data;

/**
 * data is the uploaded image, in the {id, url} shape of the booking's vehicle image lists.
 */
public class UploadBikeImageResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private Data.vehicle_image_beforeitem data;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public Data.vehicle_image_beforeitem getData(){
		return data;
	}
}
