/*
 * Describes an option with two Boolean flags, enabled and paid, and two BigDecimal amounts, price
 * and paid_price, which Gson parses from JSON. The flags are read through isEnabled and isPaid and
 * can be null when their keys are absent. No method links the flags to the amounts; each value is
 * stored and returned as given.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class CurrentBelriNexInfo {
  @SerializedName("enabled")
  private Boolean enabled;

  /**
   * BigDecimal keeps the decimal digits from the JSON exactly: 99.90 stays 99.90 with scale 2
   * instead of becoming a binary double.
   */
  @SerializedName("price")
  private BigDecimal price;

  @SerializedName("paid")
  private Boolean paid;

  @SerializedName("paid_price")
  private BigDecimal paidPrice;

  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  public CurrentBelriNexInfo enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CurrentBelriNexInfo belriNex = (CurrentBelriNexInfo) o;
    // BigDecimal.equals also compares scale, so a price of 10.0 and one of 10.00 make two objects
    // unequal, even though compareTo would treat the amounts as equal.
    return Objects.equals(this.enabled, belriNex.enabled) &&
        Objects.equals(this.price, belriNex.price) &&
        Objects.equals(this.paid, belriNex.paid) &&
        Objects.equals(this.paidPrice, belriNex.paidPrice);
  }

  public BigDecimal getPaidPrice() {
    return paidPrice;
  }

  public BigDecimal getPrice() {
    return price;
  }

  @Override
  public int hashCode() {
    // BigDecimal's hashCode also reflects scale, which keeps it consistent with the
    // scale-sensitive equals above.
    return Objects.hash(enabled, price, paid, paidPrice);
  }

  /**
   * Returns the stored Boolean; unboxing a null value into boolean throws NullPointerException.
   */
  public Boolean isEnabled() {
    return enabled;
  }

  public Boolean isPaid() {
    return paid;
  }

  public CurrentBelriNexInfo paid(Boolean paid) {
    this.paid = paid;
    return this;
  }

  public CurrentBelriNexInfo paidPrice(BigDecimal paidPrice) {
    this.paidPrice = paidPrice;
    return this;
  }

  public CurrentBelriNexInfo price(BigDecimal price) {
    this.price = price;
    return this;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public void setPaid(Boolean paid) {
    this.paid = paid;
  }

  public void setPaidPrice(BigDecimal paidPrice) {
    this.paidPrice = paidPrice;
  }

  public void setPrice(BigDecimal price) {
    this.price = price;
  }

  @Override
  public java.lang.String toString() {
    // Lists enabled, price, paid and paidPrice in that order, each taken through toIndentedString.
    StringBuilder sb = f_2.a("class CurrentBelriNexInfo {\n", "    enabled: ");
    IndentedStringAppender.append(sb, toIndentedString(enabled), "\n", "    price: ");
    IndentedStringAppender.append(sb, toIndentedString(price), "\n", "    paid: ");
    IndentedStringAppender.append(sb, toIndentedString(paid), "\n", "    paidPrice: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(paidPrice), "", "");
  }
}
