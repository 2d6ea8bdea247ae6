package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The coordinates of a hot order's pickup address. */
public class DorraTorPickupAddress {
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
