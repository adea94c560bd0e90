/*
 * Holds one item of booking data with bike, pick-up, drop-off, rent, deposit and upgrade fields,
 * as parsed by Gson. Each private field is filled from the JSON key named in its @SerializedName
 * annotation. The public getters and setters only read and write those fields, with no checks or
 * conversion. Pick-up and drop-off dates come as nested PickDate and DropDate objects, while
 * times, amounts, kilometre values and identifiers are kept as text, so any arithmetic on them
 * must parse the strings first.
 */
package com.quarenix.POJO.Swap_Bike;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so a key missing from the
 * JSON leaves its String field null and its int field 0.
 */
public class  DataItem{

	@SerializedName("bike_cc")
	private String bikeCc;

	/**
	 * deposit is read as a JSON number into an int, while depositedAmount beside it is text; a
	 * value such as 250.5 makes Gson's int parsing throw instead of rounding.
	 */
	@SerializedName("deposit")
	private int deposit;

	@SerializedName("depositedAmount")
	private String depositedAmount;

	/**
	 * Pick-up and drop-off dates are whole nested JSON objects mapped to their own types, not
	 * strings; a missing key leaves the field null, so check it before reading its parts.
	 */
	@SerializedName("dropDate")
	private DropDate dropDate;

	@SerializedName("dropTime")
	private String dropTime;

	/**
	 * The JSON key ends in amount while the field and its accessors drop the final letter; the
	 * annotation decides the key, so renaming the field or accessors does not change what is read.
	 */
	@SerializedName("final_upgrade_remaining_amount")
	private String final_upgrade_remaining_amoun;

	@SerializedName("freeKMS_base")
	private String freeKMSBase;

	@SerializedName("full_image")
	private String fullImage;

	@SerializedName("id")
	private String id;

	@SerializedName("insurance_price")
	private String insurancePrice;

	@SerializedName("last_km_reading")
	private String last_km_reading;

	@SerializedName("pickDate")
	private PickDate pickDate;

	@SerializedName("pickTime")
	private String pickTime;

	@SerializedName("product_image")
	private String productImage;

	@SerializedName("product_Model")
	private String productModel;

	@SerializedName("product_name")
	private String productName;

	/**
	 * quantity and deposit are the only int fields; every other scalar value in the class is a
	 * String.
	 */
	@SerializedName("quantity")
	private int quantity;

	@SerializedName("registration_no")
	private String registrationNo;

	/**
	 * Rent, free-kilometre, insurance and upgrade figures are strings, so comparing two as text
	 * puts "90" after "100"; parse them before comparing or adding.
	 */
	@SerializedName("rentAmount_base")
	private String rentAmountBase;

	@SerializedName("shopproduct_id")
	private String shopproductId;

	@SerializedName("upgrade_charge")
	private String upgradeCharge;

	@SerializedName("upgrade_km")
	private String upgradeKm;

	@SerializedName("upgrade_price")
	private String upgradePrice;

	@SerializedName("upgrade_remaining_amount")
	private String upgradeRemainingAmount;

	@SerializedName("upgrade_total_price")
	private String upgradeTotalPrice;


    /**
     * Accessors for underscore-named fields keep the underscores, so callers use
     * getLast_km_reading rather than a camel-case form.
     */
    public String getLast_km_reading() {
        return last_km_reading;
    }

    public void setLast_km_reading(String last_km_reading) {
        this.last_km_reading = last_km_reading;
    }



    public String getRegistrationNo() {
		return registrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}

	public String getFinal_upgrade_remaining_amoun() {
		return final_upgrade_remaining_amoun;
	}

	public void setFinal_upgrade_remaining_amoun(String final_upgrade_remaining_amoun) {
		this.final_upgrade_remaining_amoun = final_upgrade_remaining_amoun;
	}

	public String getDepositedAmount() {
		return depositedAmount;
	}

	public void setDepositedAmount(String depositedAmount) {
		this.depositedAmount = depositedAmount;
	}



	public String getUpgradePrice() {
		return upgradePrice;
	}

	public void setUpgradePrice(String upgradePrice) {
		this.upgradePrice = upgradePrice;
	}

	public String getUpgradeRemainingAmount() {
		return upgradeRemainingAmount;
	}

	public void setUpgradeRemainingAmount(String upgradeRemainingAmount) {
		this.upgradeRemainingAmount = upgradeRemainingAmount;
	}

	public String getUpgradeKm() {
		return upgradeKm;
	}

	public void setUpgradeKm(String upgradeKm) {
		this.upgradeKm = upgradeKm;
	}

	public String getUpgradeTotalPrice() {
		return upgradeTotalPrice;
	}

	public void setUpgradeTotalPrice(String upgradeTotalPrice) {
		this.upgradeTotalPrice = upgradeTotalPrice;
	}

	public String getUpgradeCharge() {
		return upgradeCharge;
	}

	public void setUpgradeCharge(String upgradeCharge) {
		this.upgradeCharge = upgradeCharge;
	}

	public String getInsurancePrice() {
		return insurancePrice;
	}

	public void setInsurancePrice(String insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

	public String getRentAmountBase() {
		return rentAmountBase;
	}

	public void setRentAmountBase(String rentAmountBase) {
		this.rentAmountBase = rentAmountBase;
	}

	public String getFreeKMSBase() {
		return freeKMSBase;
	}

	public void setFreeKMSBase(String freeKMSBase) {
		this.freeKMSBase = freeKMSBase;
	}

	/**
	 * Setters store whatever they receive, null included, without any validation.
	 */
	public void setPickTime(String pickTime){
		this.pickTime = pickTime;
	}

	public String getPickTime(){
		return pickTime;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public int getQuantity(){
		return quantity;
	}

	public void setProductImage(String productImage){
		this.productImage = productImage;
	}

	public String getProductImage(){
		return productImage;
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

	public void setDeposit(int deposit){
		this.deposit = deposit;
	}

	public int getDeposit(){
		return deposit;
	}

	public void setProductModel(String productModel){
		this.productModel = productModel;
	}

	public String getProductModel(){
		return productModel;
	}

	/**
	 * id holds the JSON id key; shopproductId comes from a separate key, so the two are not
	 * interchangeable.
	 */
	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setBikeCc(String bikeCc){
		this.bikeCc = bikeCc;
	}

	public String getBikeCc(){
		return bikeCc;
	}
}
