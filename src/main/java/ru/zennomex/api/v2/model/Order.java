/*
 * Binds one order from JSON: five strings under the snake_case keys in the annotations, plus a
 * list of OrderStatusHistory entries under "status_history". The dates stay raw strings, and
 * nothing here parses or checks their format. Values arrive through the chaining methods that
 * return this, through the void setters, or through addStatusHistoryItem, which creates the list
 * on first use. equals, hashCode and toString read all six fields in the same order.
 */
package ru.zennomex.api.v2.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Order  {
  @SerializedName("ordered_date")
  private String orderedDate = null;

  @SerializedName("coll_metro")
  private String collMetro = null;

  @SerializedName("coll_address")
  private String collAddress = null;

  @SerializedName("delivery_metro")
  private String deliveryMetro = null;

  @SerializedName("delivery_address")
  private String deliveryAddress = null;

  /**
   * Stays null until a list is assigned or the first item is added; getStatusHistory hands out
   * this same reference, so changes made through it change the order.
   */
  @SerializedName("status_history")
  private List<OrderStatusHistory> statusHistory = null;

  /**
   * Creates an ArrayList only when the field is null, then appends to whatever list the field
   * holds; two calls on a fresh order leave two entries in call order, and passing null appends a
   * null element.
   */
  public Order addStatusHistoryItem(OrderStatusHistory statusHistoryItem) {
    if (this.statusHistory == null) {
      this.statusHistory = new ArrayList<>();
    }
    this.statusHistory.add(statusHistoryItem);
    return this;
  }

  public Order collAddress(String collAddress) {
    this.collAddress = collAddress;
    return this;
  }

  /**
   * Адрес подачи
   *
   * @return collAddress
   */
  public String getCollAddress() {
    return collAddress;
  }

  public Order collMetro(String collMetro) {
    this.collMetro = collMetro;
    return this;
  }

  /**
   * Станция метро подачи
   *
   * @return collMetro
   */
  public String getCollMetro() {
    return collMetro;
  }

  public Order deliveryAddress(String deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
    return this;
  }

  /**
   * Адрес назначения
   *
   * @return deliveryAddress
   */
  public String getDeliveryAddress() {
    return deliveryAddress;
  }

  public Order deliveryMetro(String deliveryMetro) {
    this.deliveryMetro = deliveryMetro;
    return this;
  }

  /**
   * Станция метро назначения
   *
   * @return deliveryMetro
   */
  public String getDeliveryMetro() {
    return deliveryMetro;
  }

  public Order orderedDate(String orderedDate) {
    this.orderedDate = orderedDate;
    return this;
  }

  /**
   * Дата заказа
   *
   * @return orderedDate
   */
  public String getOrderedDate() {
    return orderedDate;
  }

  /**
   * Stores the caller's list reference as is, so later addStatusHistoryItem calls add into that
   * same list; passing null returns to the unset state, and the next add starts a new list.
   */
  public Order statusHistory(List<OrderStatusHistory> statusHistory) {
    this.statusHistory = statusHistory;
    return this;
  }

  /**
   * История статусов
   *
   * @return statusHistory
   */
  public List<OrderStatusHistory> getStatusHistory() {
    return statusHistory;
  }

  public void setCollAddress(String collAddress) {
    this.collAddress = collAddress;
  }

  public void setCollMetro(String collMetro) {
    this.collMetro = collMetro;
  }

  public void setDeliveryAddress(String deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public void setDeliveryMetro(String deliveryMetro) {
    this.deliveryMetro = deliveryMetro;
  }

  public void setOrderedDate(String orderedDate) {
    this.orderedDate = orderedDate;
  }

  public void setStatusHistory(List<OrderStatusHistory> statusHistory) {
    this.statusHistory = statusHistory;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Order order = (Order) o;
    // The list is compared element by element in order through List.equals, so two orders with the
    // same entries in a different order are unequal, and an empty list does not equal null.
    return Objects.equals(this.orderedDate, order.orderedDate) &&
        Objects.equals(this.collMetro, order.collMetro) &&
        Objects.equals(this.collAddress, order.collAddress) &&
        Objects.equals(this.deliveryMetro, order.deliveryMetro) &&
        Objects.equals(this.deliveryAddress, order.deliveryAddress) &&
        Objects.equals(this.statusHistory, order.statusHistory);
  }

  @Override
  public int hashCode() {
    // With every field null this gives 31 to the sixth power, 887503681.
    return Objects.hash(orderedDate, collMetro, collAddress, deliveryMetro, deliveryAddress, statusHistory);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Order {\n");
    sb.append("    orderedDate: ").append(toIndentedString(orderedDate)).append("\n");
    sb.append("    collMetro: ").append(toIndentedString(collMetro)).append("\n");
    sb.append("    collAddress: ").append(toIndentedString(collAddress)).append("\n");
    sb.append("    deliveryMetro: ").append(toIndentedString(deliveryMetro)).append("\n");
    sb.append("    deliveryAddress: ").append(toIndentedString(deliveryAddress)).append("\n");
    // The list prints through its own toString; any line breaks inside the entries' text get the
    // extra indent from toIndentedString.
    sb.append("    statusHistory: ").append(toIndentedString(statusHistory));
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
