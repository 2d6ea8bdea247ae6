/*
 * Pairs an orders count with a value as one earnings entry, bound to the JSON keys "orders_count"
 * and "value" through Gson. Both fields are boxed and start null, so missing keys stay null.
 * Equality, hashing and text output are based on the two fields together.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class SurchargeOrderCountEarnings {
  @SerializedName("orders_count")
  private Integer ordersCount = null;

  @SerializedName("value")
  private Integer value = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SurchargeOrderCountEarnings surchargeOrderCountEarnings = (SurchargeOrderCountEarnings) o;
    // Both fields must match for equality; two nulls count as equal, a null and 0 do not.
    return Objects.equals(this.ordersCount, surchargeOrderCountEarnings.ordersCount) &&
        Objects.equals(this.value, surchargeOrderCountEarnings.value);
  }

  public Integer getOrdersCount() {
    return ordersCount;
  }

  public Integer getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals checks, so equal entries hash alike.
    return Objects.hash(ordersCount, value);
  }

  public SurchargeOrderCountEarnings ordersCount(Integer ordersCount) {
    this.ordersCount = ordersCount;
    return this;
  }

  public void setOrdersCount(Integer ordersCount) {
    this.ordersCount = ordersCount;
  }

  public void setValue(Integer value) {
    this.value = value;
  }


  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class SurchargeOrderCountEarnings {\n", "    ordersCount: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(ordersCount), "\n", "    value: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(value), "", "");
  }

  public SurchargeOrderCountEarnings value(Integer value) {
    this.value = value;
    return this;
  }

  /**
   * Returns "null" for null; otherwise it inserts four spaces after each newline so nested text
   * lines up under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
