/*
 * Holds the details of one booking as parsed by Gson, with each field bound to the JSON key in its
 * @SerializedName. Prices, deposits, hours and sizes are all kept as Strings, so any arithmetic
 * must parse them and handle null for absent keys. pickDate and dropDate are the only nested
 * objects, typed PickDate and DropDate. Every field has an unchecked getter and setter, and fields
 * missing from the JSON stay null.
 */
package com.quarenix.POJO.New_Booking_Details;

import com.google.gson.annotations.SerializedName;

public class Details {

    /**
     * pickTime and dropTime are plain text times, separate from the structured pickDate and
     * dropDate objects, so a full pickup or drop moment needs both the date object and the time
     * string.
     */
    @SerializedName("pickTime")
    private String pickTime;

    @SerializedName("registration_no")
    private String registrationNo;

    @SerializedName("manufacture")
    private String manufacture;

    /**
     * Money values such as this deposit, the base rent, delivery charge, insurance and helmet
     * prices are text; summing them needs parsing, and Integer.parseInt throws on the null left by
     * an absent key.
     */
    @SerializedName("refundable_deposit")
    private String refundableDeposit;

    @SerializedName("rentAmount_base")
    private String rentAmountBase;

    @SerializedName("pickup_address")
    private String pickupAddress;

    /**
     * startHour and endHour are text as well; compared as strings, "9" sorts after "10", so parse
     * them before ordering or subtracting.
     */
    @SerializedName("endHour")
    private String endHour;

    /**
     * The key is "product_Model" with a capital M, and Gson matches keys case-sensitively, so the
     * annotation must keep that exact form.
     */
    @SerializedName("product_Model")
    private String productModel;

    /**
     * A reference to a nested object; the setter and getter hand over that same object, so changes
     * made through one holder show through the other.
     */
    @SerializedName("pickDate")
    private PickDate pickDate;

    @SerializedName("delivery_charge")
    private String deliveryCharge;

    @SerializedName("excess")
    private String excess;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("id")
    private String id;

    @SerializedName("shopproduct_id")
    private String shopproductId;

    @SerializedName("product_image")
    private String productImage;

    /**
     * Bound to "insurace_price" exactly as written; the getter and setter use the same spelling.
     */
    @SerializedName("insurace_price")
    private String insuracePrice;

    /**
     * Another numeric-looking value stored as text; use it as a number only after parsing.
     */
    @SerializedName("freeKMS_base")
    private String freeKMSBase;

    /**
     * A String, not a boolean, so callers must compare its text; nothing here checks which values
     * it may take.
     */
    @SerializedName("allow_helmet")
    private String allowHelmet;

    @SerializedName("bike_cc")
    private String bikeCc;

    @SerializedName("startHour")
    private String startHour;

    @SerializedName("dropTime")
    private String dropTime;

    /**
     * fullImage and productImage are two independent strings from the JSON; neither is checked
     * against or derived from the other.
     */
    @SerializedName("full_image")
    private String fullImage;

    @SerializedName("helmet_price")
    private String helmetPrice;

    @SerializedName("dropDate")
    private DropDate dropDate;

    /**
     * Stored apart from registrationNo under its own key; nothing here keeps the two consistent.
     */
    @SerializedName("bikeNumber")
    private String bikeNumber;

    @SerializedName("pickCity")
    private String pickCity;

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * Setters store the argument as given, including null, so code that later parses these strings
     * must cope with values set here as well as parsed ones.
     */
    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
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

    public void setRentAmountBase(String rentAmountBase){
        this.rentAmountBase = rentAmountBase;
    }

    public String getRentAmountBase(){
        return rentAmountBase;
    }

    public void setPickCity(String pickCity){
        this.pickCity = pickCity;
    }

    public String getPickCity(){
        return pickCity;
    }

    public void setPickupAddress(String pickupAddress){
        this.pickupAddress = pickupAddress;
    }

    public String getPickupAddress(){
        return pickupAddress;
    }

    public void setPickDate(PickDate pickDate){
        this.pickDate = pickDate;
    }

    public PickDate getPickDate(){
        return pickDate;
    }

    public void setFullImage(String fullImage){
        this.fullImage = fullImage;
    }

    public String getFullImage(){
        return fullImage;
    }

    public void setDropTime(String dropTime){
        this.dropTime = dropTime;
    }

    public String getDropTime(){
        return dropTime;
    }

    public void setAllowHelmet(String allowHelmet){
        this.allowHelmet = allowHelmet;
    }

    public String getAllowHelmet(){
        return allowHelmet;
    }

    public void setShopproductId(String shopproductId){
        this.shopproductId = shopproductId;
    }

    public String getShopproductId(){
        return shopproductId;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }

    public String getProductName(){
        return productName;
    }

    public void setDropDate(DropDate dropDate){
        this.dropDate = dropDate;
    }

    public DropDate getDropDate(){
        return dropDate;
    }

    public void setFreeKMSBase(String freeKMSBase){
        this.freeKMSBase = freeKMSBase;
    }

    public String getFreeKMSBase(){
        return freeKMSBase;
    }

    public void setEndHour(String endHour){
        this.endHour = endHour;
    }

    public String getEndHour(){
        return endHour;
    }

    public void setDeliveryCharge(String deliveryCharge){
        this.deliveryCharge = deliveryCharge;
    }

    public String getDeliveryCharge(){
        return deliveryCharge;
    }

    public void setBikeNumber(String bikeNumber){
        this.bikeNumber = bikeNumber;
    }

    public String getBikeNumber(){
        return bikeNumber;
    }

    public void setExcess(String excess){
        this.excess = excess;
    }

    public String getExcess(){
        return excess;
    }

    public void setStartHour(String startHour){
        this.startHour = startHour;
    }

    public String getStartHour(){
        return startHour;
    }

    public void setProductModel(String productModel){
        this.productModel = productModel;
    }

    public String getProductModel(){
        return productModel;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setRefundableDeposit(String refundableDeposit){
        this.refundableDeposit = refundableDeposit;
    }

    public String getRefundableDeposit(){
        return refundableDeposit;
    }

    public void setBikeCc(String bikeCc){
        this.bikeCc = bikeCc;
    }

    public String getBikeCc(){
        return bikeCc;
    }

    public void setInsuracePrice(String insuracePrice){
        this.insuracePrice = insuracePrice;
    }

    public String getInsuracePrice(){
        return insuracePrice;
    }

    public void setHelmetPrice(String helmetPrice){
        this.helmetPrice = helmetPrice;
    }

    public String getHelmetPrice(){
        return helmetPrice;
    }
}
