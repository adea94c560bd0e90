/*
 * Holds the four string values keyed rg_code, rg_code_value, s_code and s_code_value, which Gson
 * fills from a nested JSON object. DataItem in this package refers to this class, not to the
 * FleetDetails class of the same name.
 */
package com.quarenix.POJO.FleetCalender;

import com.google.gson.annotations.SerializedName;

public class BikeNumber {

    /**
     * Parsing depends only on the annotated key, so a Java field can be renamed, but the key must
     * match the JSON exactly.
     */
    @SerializedName("rg_code")
    private String rgCode;

    @SerializedName("rg_code_value")
    private String rgCodeValue;

    @SerializedName("s_code")
    private String sCode;

    @SerializedName("s_code_value")
    private String sCodeValue;

    public void setRgCode(String rgCode) {
        this.rgCode = rgCode;
    }

    public String getRgCode() {
        return rgCode;
    }

    public void setSCodeValue(String sCodeValue) {
        this.sCodeValue = sCodeValue;
    }

    public String getSCodeValue() {
        return sCodeValue;
    }

    public void setRgCodeValue(String rgCodeValue) {
        this.rgCodeValue = rgCodeValue;
    }

    public String getRgCodeValue() {
        return rgCodeValue;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public String getSCode() {
        return sCode;
    }
}
