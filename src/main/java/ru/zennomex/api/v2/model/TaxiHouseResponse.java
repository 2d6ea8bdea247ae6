/*
 * Carries one location entry with latitude and longitude, a description, an address and a
 * work-time text, each bound to a JSON key by a Gson annotation. All five fields start null, so
 * keys missing from the response stay null. Values can be changed through the chaining methods or
 * the void setters. equals, hashCode and toString cover all five fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class TaxiHouseResponse {
  /**
   * Boxed Double, so null marks a missing coordinate, distinct from 0.0; longitude works the same
   * way.
   */
  @SerializedName("latitude")
  private Double latitude = null;

  @SerializedName("longitude")
  private Double longitude = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("address")
  private String address = null;

  @SerializedName("work_time_text")
  private String workTimeText = null;

  public TaxiHouseResponse address(String address) {
    this.address = address;
    return this;
  }

  public TaxiHouseResponse description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TaxiHouseResponse taxiHouseResponse = (TaxiHouseResponse) o;
    // Coordinates compare through Double.equals, where NaN equals NaN and 0.0 differs from -0.0;
    // the && chain requires all five fields to match.
    return Objects.equals(this.latitude, taxiHouseResponse.latitude) &&
        Objects.equals(this.longitude, taxiHouseResponse.longitude) &&
        Objects.equals(this.description, taxiHouseResponse.description) &&
        Objects.equals(this.address, taxiHouseResponse.address) &&
        Objects.equals(this.workTimeText, taxiHouseResponse.workTimeText);
  }

  public String getAddress() {
    return address;
  }

  public String getDescription() {
    return description;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public String getWorkTimeText() {
    return workTimeText;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares; Double's hash follows its bit pattern, in line
    // with Double.equals.
    return Objects.hash(latitude, longitude, description, address, workTimeText);
  }

  public TaxiHouseResponse latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public TaxiHouseResponse longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setWorkTimeText(String workTimeText) {
    this.workTimeText = workTimeText;
  }


  @Override
  public String toString() {
    // Writes a header and then a labelled line for each of the five values in declaration order.
    StringBuilder sb = f_2.a("class TaxiHouseResponse {\n", "    latitude: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(latitude), "\n", "    longitude: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(longitude), "\n", "    description: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(description), "\n", "    address: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(address), "\n", "    workTimeText: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(workTimeText), "", "");
  }

  public TaxiHouseResponse workTimeText(String workTimeText) {
    this.workTimeText = workTimeText;
    return this;
  }

  /**
   * Returns "null" for null; otherwise every newline in the value's text gets four spaces after
   * it, so a multi-line description stays indented under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
