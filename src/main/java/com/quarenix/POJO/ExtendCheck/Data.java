/*
 * Carries the pick and drop times and dates of one decoded JSON object, and Gson fills each field
 * by its @SerializedName key.
 */
package com.quarenix.POJO.ExtendCheck;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("pickTime")
    private String pickTime;

    /**
     * Gson decodes this from a nested JSON object into PickDate rather than from a plain string,
     * so the field stays null when the key is absent.
     */
    @SerializedName("pickDate")
    private PickDate pickDate;

    @SerializedName("dropTime")
    private String dropTime;

    /**
     * dropDate gets the same nested-object handling, using the DropDate type.
     */
    @SerializedName("dropDate")
    private DropDate dropDate;

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickDate(PickDate pickDate) {
        this.pickDate = pickDate;
    }

    public PickDate getPickDate() {
        return pickDate;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setDropDate(DropDate dropDate) {
        this.dropDate = dropDate;
    }

    public DropDate getDropDate() {
        return dropDate;
    }
}
