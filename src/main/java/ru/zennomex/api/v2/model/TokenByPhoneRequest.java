/*
 * Request body pairing a phone string with a device id, mapped to the JSON keys "phone" and
 * "device_id" by Gson annotations. Both fields start null and are set through the chaining methods
 * or the setters. equals, hashCode and toString all use both fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class TokenByPhoneRequest {
  @SerializedName("phone")
  private String phone = null;

  @SerializedName("device_id")
  private String deviceId = null;

  public TokenByPhoneRequest deviceId(String deviceId) {
    this.deviceId = deviceId;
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
    TokenByPhoneRequest accessTokenByPhoneRequest = (TokenByPhoneRequest) o;
    // Equal only when phone and deviceId both match; two nulls count as equal.
    return Objects.equals(this.phone, accessTokenByPhoneRequest.phone) &&
        Objects.equals(this.deviceId, accessTokenByPhoneRequest.deviceId);
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getPhone() {
    return phone;
  }

  @Override
  public int hashCode() {
    return Objects.hash(phone, deviceId);
  }

  public TokenByPhoneRequest phone(String phone) {
    this.phone = phone;
    return this;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }


  @Override
  public String toString() {
    // Produces a header, then labelled phone and deviceId lines, each value passed through
    // toIndentedString, which turns null into "null".
    StringBuilder sb = f_2.a("class TokenByPhoneRequest {\n", "    phone: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(phone), "\n", "    deviceId: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(deviceId), "", "");
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
