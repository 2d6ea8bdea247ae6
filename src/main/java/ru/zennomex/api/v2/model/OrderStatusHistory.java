/*
 * Holds one status change: a date string and a status name string bound from the "date" and
 * "status_name" keys, and it is the element type of Order's status history list. The date is not
 * parsed, so its format is whatever the JSON carried. Equality and hashing use both fields.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class OrderStatusHistory  {
  @SerializedName("date")
  private String date = null;

  @SerializedName("status_name")
  private String statusName = null;

  public OrderStatusHistory date(String date) {
    this.date = date;
    return this;
  }

  /**
   * Дата смены статуса
   *
   * @return date
   */
  public String getDate() {
    return date;
  }

  public OrderStatusHistory statusName(String statusName) {
    this.statusName = statusName;
    return this;
  }

  /**
   * Название статуса
   *
   * @return statusName
   */
  public String getStatusName() {
    return statusName;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderStatusHistory orderStatusHistory = (OrderStatusHistory) o;
    // Both fields must match, so the same status at two different dates gives unequal entries;
    // this matters when Order.equals compares its lists.
    return Objects.equals(this.date, orderStatusHistory.date) &&
        Objects.equals(this.statusName, orderStatusHistory.statusName);
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 31*31 = 961.
    return Objects.hash(date, statusName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderStatusHistory {\n");
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    statusName: ").append(toIndentedString(statusName));
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
