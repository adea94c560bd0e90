/*
 * Represents one entry of a booking list, which Gson fills from a JSON object through the
 * @SerializedName keys, with plain getters and setters for calling code. The bikeNumber field
 * reuses the nested bikeNumberitem type of Booking_Details.Data, so a list entry and a full
 * booking detail read the vehicle number object in the same shape. Dates, times, status and the km
 * reading stay unparsed strings.
 */
package com.quarenix.POJO.BookingList;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.Booking_Details.Data;

public class DataItem{

	@SerializedName("customer_name")
	private String customer_name;

	@SerializedName("pickDate")
	private String pickDate;

	@SerializedName("id")
	private String id;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("model_name")
	private String modelName;

	/**
	 * Typed as Booking_Details.Data.bikeNumberitem, a non-static inner class, so code that builds
	 * one by hand needs an enclosing Data instance, as in data.new bikeNumberitem().
	 */
	@SerializedName("bikeNumber")
	private Data.bikeNumberitem bikeNumber;

	@SerializedName("order_id")
	private String order_id;

	@SerializedName("status")
	private String status;

	@SerializedName("by")
	private String by;

	@SerializedName("dropDate")
	private String dropDate;

	@SerializedName("pickTime")
	private String pickTime;

	/**
	 * Kept as a string, so any caller that computes with the reading must parse it and handle null
	 * when the key is missing.
	 */
	@SerializedName("last_km_reading")
	private String last_km_reading;

	public String getLast_km_reading() {
		return last_km_reading;
	}

	public void setLast_km_reading(String last_km_reading) {
		this.last_km_reading = last_km_reading;
	}

	public Data.bikeNumberitem getBikeNumber() {
		return bikeNumber;
	}

	public void setBikeNumber(Data.bikeNumberitem bikeNumber) {
		this.bikeNumber = bikeNumber;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public void setPickTime(String pickTime){
		this.pickTime = pickTime;
	}

	public String getPickTime(){
		return pickTime;
	}




	public void setModelName(String modelName){
		this.modelName = modelName;
	}

	public String getModelName(){
		return modelName;
	}


	public void setBy(String by){
		this.by = by;
	}

	public String getBy(){
		return by;
	}



	public String getPickDate(){
		return pickDate;
	}

	public String getDropDate() {
		return dropDate;
	}

	public void setDropDate(String dropDate) {
		this.dropDate = dropDate;
	}

	public void setPickDate(String pickDate) {
		this.pickDate = pickDate;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public class bikeNumberitem{
		String s_code;
		String rg_code;

		public String getS_code() {
			return s_code;
		}

		public void setS_code(String s_code) {
			this.s_code = s_code;
		}

		public String getS_code_value() {
			return s_code_value;
		}

		public void setS_code_value(String s_code_value) {
			this.s_code_value = s_code_value;
		}

		String s_code_value;
		String rg_code_value;

		public String getRg_code() {
			return rg_code;
		}

		public void setRg_code(String rg_code) {
			this.rg_code = rg_code;
		}

		public String getRg_code_value() {
			return rg_code_value;
		}

		public void setRg_code_value(String rg_code_value) {
			this.rg_code_value = rg_code_value;
		}
	}
}
