package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** One point of an order's route in the order history: its address name and coordinates. */
public class GeoControlPoint {
  @SerializedName("name")
  private String name = null;

  @SerializedName("latitude")
  private Double latitude = null;

  @SerializedName("longitude")
  private Double longitude = null;

  public String getName() {
    return name;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }
}
