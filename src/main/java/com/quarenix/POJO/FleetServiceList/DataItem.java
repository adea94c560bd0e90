/*
 * Holds one record from a JSON list of fleet service entries, which Gson fills by matching each
 * field to the key in its @SerializedName annotation, not to the Java field name. Keys absent from
 * the JSON leave String fields null and int fields 0, so an absent number looks the same as an
 * explicit zero. Every field has a plain getter and setter with no checks. A value set in code
 * replaces the parsed one without any validation.
 */
package com.quarenix.POJO.FleetServiceList;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The service window is split into separate from and to date strings and from and to time
	 * strings, kept in whatever text format the JSON carries; date arithmetic must parse and join
	 * each date with its time first.
	 */
	@SerializedName("service_from_date")
	private String serviceFromDate;

	@SerializedName("service_reason")
	private String serviceReason;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("registration_no")
	private String registrationNo;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("comments")
	private String comments;

	@SerializedName("product_id")
	private String productId;

	/**
	 * Bound to the key "__v"; the annotation string, not the field name, decides the mapping, so
	 * renaming the field is harmless but editing the string breaks it.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("service_to_time")
	private String serviceToTime;

	/**
	 * Declared int, so Gson rejects a fractional JSON number such as 12.5 with a parse error for
	 * the whole record rather than rounding it.
	 */
	@SerializedName("amountByCustomer")
	private int amountByCustomer;

	@SerializedName("pickupStation")
	private String pickupStation;

	@SerializedName("id")
	private String id;

	@SerializedName("service_from_time")
	private String serviceFromTime;

	@SerializedName("service_to_date")
	private String serviceToDate;

	/**
	 * A plain int: with the key missing it reads 0, the same as an explicit 0.
	 */
	@SerializedName("status")
	private int status;

	/**
	 * Kept as text rather than a number, so any numeric use must parse it and handle null when the
	 * key is absent.
	 */
	@SerializedName("km_reading")
	private String kmReading;

	/**
	 * Timestamps stay as raw text and nothing here parses them, so ordering records by time needs
	 * parsing first.
	 */
	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * Same int rule as amountByCustomer: a fractional value fails the parse, and a missing key
	 * reads 0.
	 */
	@SerializedName("service_charge")
	private int serviceCharge;

	@SerializedName("servicedBy")
	private String servicedBy;

	@SerializedName("updatedAt")
	private String updatedAt;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getRegistrationNo() {
		return registrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}

	public void setComments(String comments){
		this.comments = comments;
	}

	public String getComments(){
		return comments;
	}

	public void setServiceFromDate(String serviceFromDate){
		this.serviceFromDate = serviceFromDate;
	}

	public String getServiceFromDate(){
		return serviceFromDate;
	}

	public void setServiceReason(String serviceReason){
		this.serviceReason = serviceReason;
	}

	public String getServiceReason(){
		return serviceReason;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}

	public String getProductId(){
		return productId;
	}

	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
	}

	public void setServiceToTime(String serviceToTime){
		this.serviceToTime = serviceToTime;
	}

	public String getServiceToTime(){
		return serviceToTime;
	}

	public void setAmountByCustomer(int amountByCustomer){
		this.amountByCustomer = amountByCustomer;
	}

	public int getAmountByCustomer(){
		return amountByCustomer;
	}

	public void setPickupStation(String pickupStation){
		this.pickupStation = pickupStation;
	}

	public String getPickupStation(){
		return pickupStation;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setServiceFromTime(String serviceFromTime){
		this.serviceFromTime = serviceFromTime;
	}

	public String getServiceFromTime(){
		return serviceFromTime;
	}

	public void setServiceToDate(String serviceToDate){
		this.serviceToDate = serviceToDate;
	}

	public String getServiceToDate(){
		return serviceToDate;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setKmReading(String kmReading){
		this.kmReading = kmReading;
	}

	public String getKmReading(){
		return kmReading;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setServiceCharge(int serviceCharge){
		this.serviceCharge = serviceCharge;
	}

	public int getServiceCharge(){
		return serviceCharge;
	}

	public void setServicedBy(String servicedBy){
		this.servicedBy = servicedBy;
	}

	public String getServicedBy(){
		return servicedBy;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}
}
