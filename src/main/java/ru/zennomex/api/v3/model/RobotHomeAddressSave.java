package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/** The home address sent in RobotHomeSave: its point and text, as RobotHomeAddress reads them back. */
public class RobotHomeAddressSave {

    @SerializedName("latitude")
    private BigDecimal latitude = null;

    @SerializedName("longitude")
    private BigDecimal longitude = null;

    @SerializedName("text")
    private String text = null;

    public BigDecimal getLatitude() {
        return this.latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return this.longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
