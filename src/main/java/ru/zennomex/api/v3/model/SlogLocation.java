package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The last known location attached to a support-log entry. */
public class SlogLocation {
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    @SerializedName("timestamp")
    private Long timestamp = null;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
