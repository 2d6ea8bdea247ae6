/*
 * Summarises a surcharge's performance for today: its id, title, bill, order count and a list of
 * earnings entries, each bound to a JSON key through Gson. The earnings list starts null and is
 * created by the first addOrderCountEarningsItem call, while orderCountEarnings and the setter
 * replace it whole. Every field starts null. equals, hashCode and toString all include all five
 * fields, the list compared item by item.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class SurchargeTodayPerfomance {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("bill")
  private Integer bill = null;

  @SerializedName("orders_count")
  private Integer ordersCount = null;

  @SerializedName("order_count_earnings")
  private List<SurchargeOrderCountEarnings> orderCountEarnings = null;

  /**
   * Creates the ArrayList lazily, so the list stays null until an entry is added or a list is
   * assigned; entries keep call order.
   */
  public SurchargeTodayPerfomance addOrderCountEarningsItem(SurchargeOrderCountEarnings orderCountEarningsItem) {
    if (orderCountEarnings == null) {
      orderCountEarnings = new ArrayList<SurchargeOrderCountEarnings>();
    }
    orderCountEarnings.add(orderCountEarningsItem);
    return this;
  }

  public SurchargeTodayPerfomance bill(Integer bill) {
    this.bill = bill;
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
    SurchargeTodayPerfomance surchargeTodayPerfomance = (SurchargeTodayPerfomance) o;
    // All five fields must be equal; for the list this means the same entries in the same order,
    // so adding one extra entry to either side breaks equality.
    return Objects.equals(this.id, surchargeTodayPerfomance.id) &&
        Objects.equals(this.title, surchargeTodayPerfomance.title) &&
        Objects.equals(this.bill, surchargeTodayPerfomance.bill) &&
        Objects.equals(this.ordersCount, surchargeTodayPerfomance.ordersCount) &&
        Objects.equals(this.orderCountEarnings, surchargeTodayPerfomance.orderCountEarnings);
  }

  public Integer getBill() {
    return bill;
  }

  public Integer getId() {
    return id;
  }

  /**
   * Returns the stored list rather than a copy, so callers can change the contents and with them
   * this object's hash.
   */
  public List<SurchargeOrderCountEarnings> getOrderCountEarnings() {
    return orderCountEarnings;
  }

  public Integer getOrdersCount() {
    return ordersCount;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, bill, ordersCount, orderCountEarnings);
  }

  public SurchargeTodayPerfomance id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * Replaces the stored list reference, discarding entries added through the add method; null
   * returns the field to its absent state.
   */
  public SurchargeTodayPerfomance orderCountEarnings(List<SurchargeOrderCountEarnings> orderCountEarnings) {
    this.orderCountEarnings = orderCountEarnings;
    return this;
  }

  public SurchargeTodayPerfomance ordersCount(Integer ordersCount) {
    this.ordersCount = ordersCount;
    return this;
  }

  public void setBill(Integer bill) {
    this.bill = bill;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setOrderCountEarnings(List<SurchargeOrderCountEarnings> orderCountEarnings) {
    this.orderCountEarnings = orderCountEarnings;
  }

  public void setOrdersCount(Integer ordersCount) {
    this.ordersCount = ordersCount;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public SurchargeTodayPerfomance title(String title) {
    this.title = title;
    return this;
  }


  @Override
  public String toString() {
    // Starts a header and writes each field's value through toIndentedString in declaration order,
    // ending with the earnings list.
    StringBuilder sb = f_2.a("class SurchargeTodayPerfomance {\n", "");
    StringBuilderHelper.appendAll(sb, toIndentedString(id), "\n", "    title: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(title), "\n", "    bill: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(bill), "\n", "    ordersCount: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(ordersCount), "\n", "    orderCountEarnings: ");
    // The list's own text comes from its elements' toString, so each entry's multi-line output is
    // indented under "orderCountEarnings:".
    return Continuation2.appendAndBuild(sb, toIndentedString(orderCountEarnings), "", "");
  }

  /**
   * Null turns into "null"; otherwise four spaces are inserted after every newline, e.g. "a\nb\nc"
   * becomes "a\n    b\n    c".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
