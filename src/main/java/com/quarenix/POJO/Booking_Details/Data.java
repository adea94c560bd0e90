/*
 * Models the full detail record of one booking as Gson reads it from JSON: customer, vehicle,
 * pickup and drop schedule, prices, codes and statuses, and the before and after handover checks
 * such as km readings, fuel, helmets, keys and images. Scalar values map through @SerializedName
 * onto private fields, nested objects map onto the public inner classes and Station, and arrays
 * map onto Lists of inner-class items. Gson fills fields directly, so allowProcess is still filled
 * even though it has no setter. Most values, amounts and readings included, arrive and stay as
 * strings.
 */
package com.quarenix.POJO.Booking_Details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Odometer reading before the ride, paired with after_km_reading; both are strings, so a
	 * distance such as after 1250 minus before 1200 giving 50 needs parsing by the caller and a
	 * null check when either key is absent.
	 */
	@SerializedName("before_km_reading")
	private String before_km_reading;

	@SerializedName("assignTo")
	private String assignTo;

	@SerializedName("after_keys")
	private String afterKeys;

	@SerializedName("before_helmet1")
	private String beforeHelmet1;

	@SerializedName("before_helmet2")
	private String beforeHelmet2;

	@SerializedName("before_keys")
	private String beforeKeys;

	/**
	 * Nested JSON object read into the inner bikeNumberitem; BookingList.DataItem uses this same
	 * type for its own bikeNumber.
	 */
	@SerializedName("bikeNumber")
	private bikeNumberitem bikeNumber;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("after_helmet1")
	private String afterHelmet1;

	@SerializedName("after_helmet2")
	private String afterHelmet2;

	@SerializedName("pickup_code_status")
	private String pickupCodeStatus;

	@SerializedName("emergency_contact")
	private String emergencyContact;

	@SerializedName("shopproduct_id")
	private String shopproductId;

	@SerializedName("drop_code_status")
	private String dropCodeStatus;

	/**
	 * Nested object with address and pincode keys, read into emergencyAddressitem; stays null when
	 * the key is missing.
	 */
	@SerializedName("emergency_address")
	private emergencyAddressitem emergencyAddress;

	@SerializedName("selfie")
	private String selfie;

	@SerializedName("customer_id")
	private String customerId;

	@SerializedName("include_km")
	private String includeKm;

	@SerializedName("customer_name")
	private String customerName;

	/**
	 * Amounts such as total_price and total_penalty are strings, so joining them with +
	 * concatenates rather than adds: "499" + "50" gives "49950", not 549, unless both are parsed
	 * first.
	 */
	@SerializedName("total_price")
	private String totalPrice;

	@SerializedName("pickTime")
	private String pickTime;

	@SerializedName("product_image")
	private String productImage;

	/**
	 * Read as a JSON number into a primitive long, so an absent key yields 0 rather than null, and
	 * the value cannot keep leading zeros or a plus sign; phonecode is a separate int.
	 */
	@SerializedName("customer_phone")
	private long customerPhone;

	@SerializedName("pickDate")
	private String pickDate;

	/**
	 * Primitive int: a missing key gives 0, and a JSON value with a fraction or outside int range
	 * makes Gson fail the whole parse.
	 */
	@SerializedName("phonecode")
	private int phonecode;

	@SerializedName("dropTime")
	private String dropTime;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("dropDate")
	private String dropDate;

	@SerializedName("model_name")
	private String modelName;

	/**
	 * Nested object read into Station, which maps its own _id key to its id field.
	 */
	@SerializedName("station")
	private Station station;

	@SerializedName("id")
	private String id;

	@SerializedName("status")
	private String status;

	/**
	 * Primitive int like phonecode, so 0 comes back both for a zero refund and for a payload with
	 * no refund key; the two cannot be told apart here.
	 */
	@SerializedName("refund")
	private int refund;

	@SerializedName("total_penalty")
	private String total_penalty;

	@SerializedName("upgrade")
	private String upgrade;

	@SerializedName("extend")
	private String extend;

	/**
	 * Fuel levels before and after are strings in whatever form the JSON sends; no unit or range
	 * is enforced.
	 */
	@SerializedName("before_vehicle_fuel")
	private String before_vehicle_fuel;

	@SerializedName("after_vehicle_fuel")
	private String after_vehicle_fuel;

	@SerializedName("after_km_reading")
	private String after_km_reading;

	/**
	 * Object with status and price strings, read into helmetStatusitem.
	 */
	@SerializedName("helmet_status")
	private helmetStatusitem helmetStatus;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("comment")
	private String comment;

	/**
	 * Array of objects each holding documentType, type and document strings; the field is null,
	 * not an empty list, when the key is absent, so check for null before iterating.
	 */
	@SerializedName("document")
	private List<documentitem> document;

	@SerializedName("vehicle_image_before")
	private List<vehicle_image_beforeitem> vehicle_image_before;

	/**
	 * Reuses vehicle_image_beforeitem for the after images too, since both arrays hold objects of
	 * the same id and url shape.
	 */
	@SerializedName("vehicle_image_after")
	private List<vehicle_image_beforeitem> vehicle_image_after;

	/**
	 * Stored next to drop_code_status as plain strings, with no check between the code and its
	 * status in this class.
	 */
	@SerializedName("dropCode")
	private String dropCode;

	/**
	 * Separate last_km_reading key, the same key BookingList.DataItem reads, kept as a string like
	 * the before and after readings.
	 */
	@SerializedName("last_km_reading")
	private String lastKmReading;

	@SerializedName("payType")
	private String payType;

	@SerializedName("swap")
	private String swap;

	/**
	 * Boxed Boolean, so it is null when the key is missing or sent as JSON null; isAllowProcess
	 * then returns null, and using that directly in an if condition unboxes it and throws
	 * NullPointerException.
	 */
	@SerializedName("allowProcess")
	private Boolean allowProcess;

	public class vehicle_image_beforeitem{
		String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		String url;
	}

	public class emergencyAddressitem{
		String address;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPincode() {
			return pincode;
		}

		public void setPincode(String pincode) {
			this.pincode = pincode;
		}

		String pincode;
	}

	/**
	 * Item of the document list; documentType, type and document are plain strings matched by
	 * field name.
	 */
	public class documentitem{
		String documentType;
		String type;
		String document;

		public String getDocumentType() {
			return documentType;
		}

		public void setDocumentType(String documentType) {
			this.documentType = documentType;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getDocument() {
			return document;
		}

		public void setDocument(String document) {
			this.document = document;
		}
	}

	/**
	 * Holds the helmet status and a price kept as a string, so any sum that includes the price
	 * needs parsing.
	 */
	public class helmetStatusitem{
		String status;

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		String price;
	}

	/**
	 * Fields are declared in mixed order, but Gson matches them by name, so their order has no
	 * effect on parsing.
	 */
	public class bikeNumberitem{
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

		String s_code;
		String s_code_value;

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

		String rg_code_value;
	}

	/**
	 * Returns the boxed value as stored, null included; Boolean.TRUE.equals(isAllowProcess())
	 * treats null as false.
	 */
	public Boolean isAllowProcess() {
		return allowProcess;
	}

	public String getSwap() {
		return swap;
	}

	public void setSwap(String swap) {
		this.swap = swap;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<documentitem> getDocument() {
		return document;
	}

	public void setDocument(List<documentitem> document) {
		this.document = document;
	}

	public String getAssignTo() {
		return assignTo;
	}

	public void setAssignTo(String assignTo) {
		this.assignTo = assignTo;
	}

	public String getDropCode() {
		return dropCode;
	}

	public void setDropCode(String dropCode) {
		this.dropCode = dropCode;
	}

	public String getDropCodeStatus() {
		return dropCodeStatus;
	}

	public void setDropCodeStatus(String dropCodeStatus) {
		this.dropCodeStatus = dropCodeStatus;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public List<vehicle_image_beforeitem> getVehicle_image_after() {
		return vehicle_image_after;
	}

	public void setVehicle_image_after(List<vehicle_image_beforeitem> vehicle_image_after) {
		this.vehicle_image_after = vehicle_image_after;
	}

	public String getPickupCodeStatus() {
		return pickupCodeStatus;
	}

	public void setPickupCodeStatus(String pickupCodeStatus) {
		this.pickupCodeStatus = pickupCodeStatus;
	}

	public List<vehicle_image_beforeitem> getVehicle_image_before() {
		return vehicle_image_before;
	}

	public void setVehicle_image_before(List<vehicle_image_beforeitem> vehicle_image_before) {
		this.vehicle_image_before = vehicle_image_before;
	}

	public String getPayType(){
		return payType;
	}

	public String getLastKmReading() {
		return lastKmReading;
	}

	public void setLastKmReading(String lastKmReading) {
		this.lastKmReading = lastKmReading;
	}

	public String getSelfie() {
		return selfie;
	}

	public void setSelfie(String selfie) {
		this.selfie = selfie;
	}

	public String getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public void setPayType(String payType){
		this.payType = payType;
	}

	public String getTotal_penalty() {
		return total_penalty;
	}

	public void setTotal_penalty(String total_penalty) {
		this.total_penalty = total_penalty;
	}

	public String getAfter_vehicle_fuel() {
		return after_vehicle_fuel;
	}

	public void setAfter_vehicle_fuel(String after_vehicle_fuel) {
		this.after_vehicle_fuel = after_vehicle_fuel;
	}

	public String getAfter_km_reading() {
		return after_km_reading;
	}

	public void setAfter_km_reading(String after_km_reading) {
		this.after_km_reading = after_km_reading;
	}

	public helmetStatusitem getHelmetStatus() {
		return helmetStatus;
	}

	public void setHelmetStatus(helmetStatusitem helmetStatus) {
		this.helmetStatus = helmetStatus;
	}

	public String getBefore_vehicle_fuel() {
		return before_vehicle_fuel;
	}

	public void setBefore_vehicle_fuel(String before_vehicle_fuel) {
		this.before_vehicle_fuel = before_vehicle_fuel;
	}

	public String getBefore_km_reading() {
		return before_km_reading;
	}

	public void setBefore_km_reading(String before_km_reading) {
		this.before_km_reading = before_km_reading;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public bikeNumberitem getBikeNumber() {
		return bikeNumber;
	}

	public void setBikeNumber(bikeNumberitem bikeNumber) {
		this.bikeNumber = bikeNumber;
	}

	public String getBeforeHelmet1() {
		return beforeHelmet1;
	}

	public void setBeforeHelmet1(String beforeHelmet1) {
		this.beforeHelmet1 = beforeHelmet1;
	}

	public String getBeforeHelmet2() {
		return beforeHelmet2;
	}

	public void setBeforeHelmet2(String beforeHelmet2) {
		this.beforeHelmet2 = beforeHelmet2;
	}

	public String getBeforeKeys() {
		return beforeKeys;
	}

	public void setBeforeKeys(String beforeKeys) {
		this.beforeKeys = beforeKeys;
	}

	public String getAfterHelmet1() {
		return afterHelmet1;
	}

	public void setAfterHelmet1(String afterHelmet1) {
		this.afterHelmet1 = afterHelmet1;
	}

	public String getAfterHelmet2() {
		return afterHelmet2;
	}

	public void setAfterHelmet2(String afterHelmet2) {
		this.afterHelmet2 = afterHelmet2;
	}

	public String getAfterKeys() {
		return afterKeys;
	}

	public void setAfterKeys(String afterKeys) {
		this.afterKeys = afterKeys;
	}

	public String getEmergencyContact() {
		return emergencyContact;
	}

	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}

	public emergencyAddressitem getEmergencyAddress() {
		return emergencyAddress;
	}

	public void setEmergencyAddress(emergencyAddressitem emergencyAddress) {
		this.emergencyAddress = emergencyAddress;
	}

	public String getShopproductId() {
		return shopproductId;
	}

	public void setShopproductId(String shopproductId) {
		this.shopproductId = shopproductId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getIncludeKm() {
		return includeKm;
	}

	public void setIncludeKm(String includeKm) {
		this.includeKm = includeKm;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setPickTime(String pickTime){
		this.pickTime = pickTime;
	}

	public String getPickTime(){
		return pickTime;
	}

	public void setProductImage(String productImage){
		this.productImage = productImage;
	}

	public String getProductImage(){
		return productImage;
	}

	/**
	 * Takes a primitive, so the field can never hold null; 0 is also what a missing customer_phone
	 * reads as.
	 */
	public void setCustomerPhone(long customerPhone){
		this.customerPhone = customerPhone;
	}

	public long getCustomerPhone(){
		return customerPhone;
	}

	public void setPickDate(String pickDate){
		this.pickDate = pickDate;
	}

	public String getPickDate(){
		return pickDate;
	}

	public void setPhonecode(int phonecode){
		this.phonecode = phonecode;
	}

	public int getPhonecode(){
		return phonecode;
	}

	public void setDropTime(String dropTime){
		this.dropTime = dropTime;
	}

	public String getDropTime(){
		return dropTime;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setDropDate(String dropDate){
		this.dropDate = dropDate;
	}

	public String getDropDate(){
		return dropDate;
	}

	public void setModelName(String modelName){
		this.modelName = modelName;
	}

	public String getModelName(){
		return modelName;
	}

	/**
	 * Stores the reference as given, so this object and the caller share the same Station
	 * instance.
	 */
	public void setStation(Station station){
		this.station = station;
	}

	public Station getStation(){
		return station;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setRefund(int refund){
		this.refund = refund;
	}

	public int getRefund(){
		return refund;
	}
}
