/*
 * Holds one service record decoded from JSON by Gson. It covers product name, id and registration
 * number, service reason and comments, and the service window as separate from/to date and time
 * strings. It also holds the km reading, the amount by customer, the pickup station, the creator
 * and a numeric status. Each private field is filled through its @SerializedName key and then read
 * or changed through plain accessors.
 */
package com.quarenix.POJO.FleetServiceData;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("comments")
    private String comments;

    /**
     * km_reading and amountByCustomer are Strings, so Gson accepts a JSON number or text as-is,
     * and callers must parse them before any arithmetic.
     */
    @SerializedName("km_reading")
    private String kmReading;

    /**
     * The service window is split into four Strings (service_from_date, service_from_time,
     * service_to_date, service_to_time). Nothing here parses or orders them, so a window whose end
     * comes before its start is stored unchanged.
     */
    @SerializedName("service_from_date")
    private String serviceFromDate;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("registration_no")
    private String registrationNo;

    @SerializedName("service_reason")
    private String serviceReason;

    @SerializedName("createdBy")
    private String createdBy;

    /**
     * product_id is a String, so Gson accepts a numeric JSON id and keeps it in its text form.
     */
    @SerializedName("product_id")
    private String productId;

    @SerializedName("service_to_time")
    private String serviceToTime;

    @SerializedName("amountByCustomer")
    private String amountByCustomer;

    @SerializedName("pickupStation")
    private String pickupStation;

    @SerializedName("service_from_time")
    private String serviceFromTime;

    @SerializedName("service_to_date")
    private String serviceToDate;

    /**
     * status is the only primitive field. An absent or null key leaves 0, which looks the same as
     * a real 0 in the JSON, and a non-numeric value makes Gson throw during parsing.
     */
    @SerializedName("status")
    private int status;

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public void setKmReading(String kmReading) {
        this.kmReading = kmReading;
    }

    public String getKmReading() {
        return kmReading;
    }

    public void setServiceFromDate(String serviceFromDate) {
        this.serviceFromDate = serviceFromDate;
    }

    public String getServiceFromDate() {
        return serviceFromDate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setServiceToTime(String serviceToTime) {
        this.serviceToTime = serviceToTime;
    }

    public String getServiceToTime() {
        return serviceToTime;
    }

    public void setAmountByCustomer(String amountByCustomer) {
        this.amountByCustomer = amountByCustomer;
    }

    public String getAmountByCustomer() {
        return amountByCustomer;
    }

    public void setPickupStation(String pickupStation) {
        this.pickupStation = pickupStation;
    }

    public String getPickupStation() {
        return pickupStation;
    }

    public void setServiceFromTime(String serviceFromTime) {
        this.serviceFromTime = serviceFromTime;
    }

    public String getServiceFromTime() {
        return serviceFromTime;
    }

    public void setServiceToDate(String serviceToDate) {
        this.serviceToDate = serviceToDate;
    }

    public String getServiceToDate() {
        return serviceToDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
