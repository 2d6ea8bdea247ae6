/*
 * Holds one JSON object with an address, a distance and a trip time, which Gson maps through the
 * @SerializedName keys, so trip_time in the JSON fills tripTime. Each field starts null and stays
 * null when its key is absent. The chainable methods such as distance(...) set a field and return
 * the same object. equals, hashCode and toString all read the same three fields.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EndAddress {
  @SerializedName(value = "address")
  private Address address = null;

  @SerializedName(value = "distance")
  private Integer distance = null;

  @SerializedName(value = "trip_time")
  private Integer tripTime = null;

  /**
   * Turns a value into text for toString. Null becomes "null"; otherwise every line break is
   * followed by four spaces, so "a\nb" becomes "a\n    b" and a nested object's lines stay
   * indented under their label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Address getAddress() {
    return address;
  }

  public Integer getDistance() {
    return distance;
  }

  public Integer getTripTime() {
    return tripTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EndAddress endAddress = (EndAddress) o;
    return Objects.equals(this.address, endAddress.address) &&
        Objects.equals(this.distance, endAddress.distance) &&
        Objects.equals(this.tripTime, endAddress.tripTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(address, distance, tripTime);
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public void setTripTime(Integer tripTime) {
    this.tripTime = tripTime;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EndAddress {\n");

    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
    sb.append("    tripTime: ").append(toIndentedString(tripTime));
    return sb.toString();
  }

  public EndAddress address(Address address) {
    this.address = address;
    return this;
  }

  public EndAddress distance(Integer distance) {
    this.distance = distance;
    return this;
  }

  public EndAddress tripTime(Integer tripTime) {
    this.tripTime = tripTime;
    return this;
  }
}
