/*
 * Holds the details of one decoded JSON object. These are the customer contact fields (fullName,
 * email, phoneCode, phoneNumber), an order_id, pick and drop times and dates, vehicle fields, a
 * service_reason and a nested bikeNumber. Gson fills each field through its @SerializedName key,
 * and plain accessors read and change them.
 */
package com.quarenix.POJO.FleetDetails;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * This uses this package's BikeNumber, decoded from a nested JSON object. It is null when the
     * key is absent, so code reading its values must check for null first.
     */
    @SerializedName("bikeNumber")
    private BikeNumber bikeNumber;

    /**
     * phoneCode is a primitive int while phoneNumber is a String. An absent or null phoneCode
     * reads as 0. Gson still parses a numeric JSON string such as "12" to 12, but any non-numeric
     * text makes the whole parse fail.
     */
    @SerializedName("phoneCode")
    private int phoneCode;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("pickTime")
    private String pickTime;

    /**
     * These dates are plain Strings, unlike ExtendCheck's Data, which decodes pickDate and
     * dropDate into nested objects. Each class makes Gson fail on the other's JSON shape for these
     * keys.
     */
    @SerializedName("pickDate")
    private String pickDate;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("manufacture")
    private String manufacture;

    @SerializedName("email")
    private String email;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("dropTime")
    private String dropTime;

    @SerializedName("vehicle_status")
    private String vehicleStatus;

    /**
     * The field name equals its key, so the accessors keep the underscore: getService_reason and
     * setService_reason.
     */
    @SerializedName("service_reason")
    private String service_reason;

    @SerializedName("dropDate")
    private String dropDate;

    @SerializedName("bike_cc")
    private String bikeCc;

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getService_reason() {
        return service_reason;
    }

    public void setService_reason(String service_reason) {
        this.service_reason = service_reason;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setBikeNumber(BikeNumber bikeNumber) {
        this.bikeNumber = bikeNumber;
    }

    public BikeNumber getBikeNumber() {
        return bikeNumber;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public int getPhoneCode() {
        return phoneCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
    }

    public String getPickDate() {
        return pickDate;
    }

    public void setBikeCc(String bikeCc) {
        this.bikeCc = bikeCc;
    }

    public String getBikeCc() {
        return bikeCc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setDropDate(String dropDate) {
        this.dropDate = dropDate;
    }

    public String getDropDate() {
        return dropDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
