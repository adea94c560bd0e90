/*
 * Holds one decoded JSON object of extension pricing, and Gson fills each private field by
 * reflection through its @SerializedName key.
 */
package com.quarenix.POJO.Extand_Details;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("extend_km")
    private String extendKm;

    @SerializedName("charge")
    private String charge;

    /**
     * This is a primitive int, unlike the String fields, so an absent or null key leaves 0 instead
     * of null.
     */
    @SerializedName("extend_price")
    private int extendPrice;

    @SerializedName("product_price")
    private String productPrice;

    public void setExtendKm(String extendKm) {
        this.extendKm = extendKm;
    }

    public String getExtendKm() {
        return extendKm;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCharge() {
        return charge;
    }

    public void setExtendPrice(int extendPrice) {
        this.extendPrice = extendPrice;
    }

    public int getExtendPrice() {
        return extendPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
