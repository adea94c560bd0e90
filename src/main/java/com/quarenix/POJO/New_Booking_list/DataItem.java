/*
 * Holds one element of a JSON list as read by Gson: each field is filled from the key named in its
 * @SerializedName annotation, and the getters and setters only read or replace those fields, with
 * no checks or conversion. Nested objects and arrays in the element are mapped into the DropDate,
 * PickDate, LocationItem and productListItem types, so a whole element is built in one parse and
 * no call order is required. Amounts such as deposit and rentAmountBase arrive as strings and are
 * left for callers to parse.
 */
package com.quarenix.POJO.New_Booking_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    /**
     * Key names are matched exactly as written and mix camelCase and snake_case; renaming a field
     * is harmless only while its annotation keeps the key.
     */
    @SerializedName("bikeNumber")
    private String bikeNumber;

    @SerializedName("deposit")
    private String deposit;

    /**
     * "full_image" and "product_image" are separate keys, each stored as its own string.
     */
    @SerializedName("full_image")
    private String fullImage;

    @SerializedName("manufacture")
    private String manufacture;

    /**
     * Primitive int: when the key is missing Gson leaves 0, so an absent quantity cannot be told
     * apart from a sent zero.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("dropTime")
    private String dropTime;

    @SerializedName("bike_cc")
    private String bikeCc;

    /**
     * Same as quantity: an absent "freeKMS_base" reads as 0.
     */
    @SerializedName("freeKMS_base")
    private int freeKMSBase;

    @SerializedName("product_image")
    private String productImage;

    @SerializedName("rentAmount_base")
    private String rentAmountBase;

    /**
     * Null when the JSON has no "productList" key, so callers should check before iterating.
     */
    @SerializedName("productList")
    private List<productListItem> productList;


    public List<productListItem> getProductList() {
        return productList;
    }

    /**
     * Stores the given list reference as is; later changes to that list are seen through
     * getProductList.
     */
    public void setProductList(List<productListItem> productList) {
        this.productList = productList;
    }

    /**
     * Non-static inner class whose fields carry no annotations, so Gson matches them by their own
     * names, "id" and "registration_no"; renaming either field changes the key it expects.
     */
    public class productListItem {

        String id;


        String registration_no;


        public String getRegistration_no() {
            return registration_no;
        }

        public void setRegistration_no(String registration_no) {
            this.registration_no = registration_no;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }




    /**
     * The dates come in as objects while the matching times are plain strings under their own keys
     * ("dropTime", "pickTime"), so a full date and time needs both fields.
     */
    @SerializedName("dropDate")
    private DropDate dropDate;

    /**
     * "location" is a JSON array; each element becomes one LocationItem.
     */
    @SerializedName("location")
    private List<LocationItem> location;

    @SerializedName("product_Model")
    private String productModel;

    @SerializedName("pickDate")
    private PickDate pickDate;

    /**
     * "shopproduct_id" is stored apart from the plain "id" key, so the two are different values.
     */
    @SerializedName("shopproduct_id")
    private String shopproductId;

    @SerializedName("pickTime")
    private String pickTime;

    /**
     * Reads the plain "id" key, unlike LocationItem, which reads "_id".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("product_name")
    private String productName;

    public String getBikeNumber() {
        return bikeNumber;
    }

    public void setBikeNumber(String bikeNumber) {
        this.bikeNumber = bikeNumber;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setRentAmountBase(String rentAmountBase) {
        this.rentAmountBase = rentAmountBase;
    }

    public String getRentAmountBase() {
        return rentAmountBase;
    }

    public void setPickDate(PickDate pickDate) {
        this.pickDate = pickDate;
    }

    public PickDate getPickDate() {
        return pickDate;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setShopproductId(String shopproductId) {
        this.shopproductId = shopproductId;
    }

    public String getShopproductId() {
        return shopproductId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setDropDate(DropDate dropDate) {
        this.dropDate = dropDate;
    }

    public DropDate getDropDate() {
        return dropDate;
    }

    public void setFreeKMSBase(int freeKMSBase) {
        this.freeKMSBase = freeKMSBase;
    }

    public int getFreeKMSBase() {
        return freeKMSBase;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setLocation(List<LocationItem> location) {
        this.location = location;
    }

    /**
     * Returns the stored list itself, so changes made to it also change this object.
     */
    public List<LocationItem> getLocation() {
        return location;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBikeCc(String bikeCc) {
        this.bikeCc = bikeCc;
    }

    public String getBikeCc() {
        return bikeCc;
    }
}
