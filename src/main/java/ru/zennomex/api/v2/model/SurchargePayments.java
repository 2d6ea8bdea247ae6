/*
 * Describes a single surcharge payment record with an id, time, fee, surcharge id and surcharge
 * title, bound to JSON keys through Gson annotations. Each field starts null, so keys absent from
 * the JSON remain null. Fields are set through either the chaining methods that return this or the
 * plain setters. equals, hashCode and toString each cover all five fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class SurchargePayments {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("time")
  private Integer time = null;

  @SerializedName("fee")
  private Integer fee = null;

  @SerializedName("surcharge_id")
  private Integer surchargeId = null;

  /**
   * The only String field; the other four are boxed Integer, so null means absent rather than 0.
   */
  @SerializedName("surcharge_title")
  private String surchargeTitle = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SurchargePayments surchargePayments = (SurchargePayments) o;
    // The && chain stops at the first differing field; all five must match under Objects.equals,
    // where null equals only null.
    return Objects.equals(this.id, surchargePayments.id) &&
        Objects.equals(this.time, surchargePayments.time) &&
        Objects.equals(this.fee, surchargePayments.fee) &&
        Objects.equals(this.surchargeId, surchargePayments.surchargeId) &&
        Objects.equals(this.surchargeTitle, surchargePayments.surchargeTitle);
  }

  public SurchargePayments fee(Integer fee) {
    this.fee = fee;
    return this;
  }

  public Integer getFee() {
    return fee;
  }

  public Integer getId() {
    return id;
  }

  public Integer getSurchargeId() {
    return surchargeId;
  }

  public String getSurchargeTitle() {
    return surchargeTitle;
  }

  public Integer getTime() {
    return time;
  }

  @Override
  public int hashCode() {
    // Hashes the five fields equals compares, keeping equal objects at equal hash codes.
    return Objects.hash(id, time, fee, surchargeId, surchargeTitle);
  }

  public SurchargePayments id(Integer id) {
    this.id = id;
    return this;
  }

  public void setFee(Integer fee) {
    this.fee = fee;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setSurchargeId(Integer surchargeId) {
    this.surchargeId = surchargeId;
  }

  public void setSurchargeTitle(String surchargeTitle) {
    this.surchargeTitle = surchargeTitle;
  }

  public void setTime(Integer time) {
    this.time = time;
  }

  public SurchargePayments surchargeId(Integer surchargeId) {
    this.surchargeId = surchargeId;
    return this;
  }

  public SurchargePayments surchargeTitle(String surchargeTitle) {
    this.surchargeTitle = surchargeTitle;
    return this;
  }

  public SurchargePayments time(Integer time) {
    this.time = time;
    return this;
  }


  @Override
  public String toString() {
    // Emits a header, then each of the five values in declaration order, each run through
    // toIndentedString before the helper calls add it with its label text.
    StringBuilder sb = f_2.a("class SurchargePayments {\n", "");
    StringBuilderHelper.appendAll(sb, toIndentedString(id), "\n", "    time: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(time), "\n", "");
    StringBuilderHelper.appendAll(sb, toIndentedString(fee), "\n", "    surchargeId: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(surchargeId), "\n", "    surchargeTitle: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(surchargeTitle), "", "");
  }

  /**
   * Null gives "null"; any other value has every newline followed by four spaces, e.g. "x\ny"
   * becomes "x\n    y".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
