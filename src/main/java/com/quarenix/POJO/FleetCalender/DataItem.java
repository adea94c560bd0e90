/*
 * Describes one vehicle entry decoded from JSON by Gson. Its twelve private fields are filled
 * through their @SerializedName keys, and one of them is the nested bikeNumber object. Plain
 * getters and setters expose each field.
 */
package com.quarenix.POJO.FleetCalender;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("product_name")
    private String productName;

    /**
     * bike_cc is kept as a String, so any arithmetic on it needs parsing first.
     */
    @SerializedName("bike_cc")
    private String bikeCc;

    /**
     * Gson matches JSON keys case-sensitively, so the keys in this class must stay exactly as
     * written, including the camelCase (polutionCopy), leading-capital (RcBackSide, RcFrontSide)
     * and mixed (product_Model) ones.
     */
    @SerializedName("polutionCopy")
    private String polutionCopy;

    @SerializedName("insuranceCopy")
    private String insuranceCopy;

    @SerializedName("vehicle_status")
    private String vehicleStatus;

    /**
     * This resolves to com.quarenix.POJO.FleetCalender.BikeNumber from this package without an
     * import, and it is null when the key is absent.
     */
    @SerializedName("bikeNumber")
    private BikeNumber bikeNumber;

    @SerializedName("RcBackSide")
    private String rcBackSide;

    @SerializedName("manufacture")
    private String manufacture;

    @SerializedName("product_Model")
    private String productModel;

    @SerializedName("product_image")
    private String productImage;

    /**
     * id is a String, so Gson also accepts a JSON number here and stores it in its text form.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("RcFrontSide")
    private String rcFrontSide;

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setPolutionCopy(String polutionCopy) {
        this.polutionCopy = polutionCopy;
    }

    public String getPolutionCopy() {
        return polutionCopy;
    }

    public void setBikeNumber(BikeNumber bikeNumber) {
        this.bikeNumber = bikeNumber;
    }

    public BikeNumber getBikeNumber() {
        return bikeNumber;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setRcFrontSide(String rcFrontSide) {
        this.rcFrontSide = rcFrontSide;
    }

    public String getRcFrontSide() {
        return rcFrontSide;
    }

    public void setInsuranceCopy(String insuranceCopy) {
        this.insuranceCopy = insuranceCopy;
    }

    public String getInsuranceCopy() {
        return insuranceCopy;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setRcBackSide(String rcBackSide) {
        this.rcBackSide = rcBackSide;
    }

    public String getRcBackSide() {
        return rcBackSide;
    }
}
