package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One point of a delivery demand polygon (PolygonsResponseMapper reads it). */
public class DeliveryPolygonCoordinates {
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
