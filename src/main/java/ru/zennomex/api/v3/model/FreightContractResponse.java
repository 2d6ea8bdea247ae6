/*
 * Holds the data of one freight order as Gson reads it from JSON: order number, date and time,
 * route points, vehicle, tariff, price, payment method, partner, driver, car and assignment time.
 * Every value except the route is a String kept exactly as received, so dates, times and the price
 * are never parsed or checked here. The route is a list that starts empty rather than null, which
 * lets addRoutePointsItem append without a null check. equals and hashCode cover all seventeen
 * fields, and toString prints them in the same order, one per line.
 */
package ru.zennomex.api.v3.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FreightContractResponse {
  @SerializedName(value = "freight_rules_url")
  private String freightRulesUrl = null;

  @SerializedName(value = "order_number")
  private String orderNumber = null;

  @SerializedName(value = "rider_id")
  private String riderId = null;

  /**
   * Starts as an empty ArrayList, so a new object reports an empty route rather than null and
   * addRoutePointsItem can append at once. routePoints(null), setRoutePoints(null) or a JSON null
   * replaces it with null.
   */
  @SerializedName(value = "route_points")
  private List<String> routePoints = new ArrayList<>();

  @SerializedName(value = "vehicle_type")
  private String vehicleType = null;

  @SerializedName(value = "tariff")
  private String tariff = null;

  /**
   * Order time and date arrive as separate strings and are kept apart. No format is enforced, and
   * parsing or combining them is left to the caller.
   */
  @SerializedName(value = "order_time")
  private String orderTime = null;

  @SerializedName(value = "order_date")
  private String orderDate = null;

  @SerializedName(value = "payment_method")
  private String paymentMethod = null;

  /**
   * Kept as text, so equals compares prices character by character: "150.00" and "150" count as
   * different prices here.
   */
  @SerializedName(value = "price")
  private String price = null;

  @SerializedName(value = "partner_name")
  private String partnerName = null;

  @SerializedName(value = "driver_id")
  private String driverId = null;

  @SerializedName(value = "authorised_representative")
  private String authorisedRepresentative = null;

  @SerializedName(value = "car_model")
  private String carModel = null;

  @SerializedName(value = "car_number")
  private String carNumber = null;

  /**
   * Assignment time and date are separate strings, in parallel with orderTime and orderDate, and
   * like them are stored without parsing.
   */
  @SerializedName(value = "assigned_time")
  private String assignedTime = null;

  @SerializedName(value = "assigned_date")
  private String assignedDate = null;

  /**
   * Null gives the text "null". Otherwise each line break is followed by four spaces, so "x\ny"
   * prints as "x\n    y" and stays aligned under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Appends to whatever list routePoints currently holds. If a setter or Gson left it null, this
   * throws NullPointerException. If an unmodifiable list was passed in, add throws
   * UnsupportedOperationException. A list stored by routePoints(...) receives the item in the
   * caller's list. Items keep insertion order, and duplicates are kept.
   */
  public FreightContractResponse addRoutePointsItem(String routePointsItem) {
    this.routePoints.add(routePointsItem);
    return this;
  }

  public FreightContractResponse assignedDate(String assignedDate) {
    this.assignedDate = assignedDate;
    return this;
  }

  public FreightContractResponse assignedTime(String assignedTime) {
    this.assignedTime = assignedTime;
    return this;
  }

  public FreightContractResponse authorisedRepresentative(String authorisedRepresentative) {
    this.authorisedRepresentative = authorisedRepresentative;
    return this;
  }

  public FreightContractResponse carModel(String carModel) {
    this.carModel = carModel;
    return this;
  }

  public FreightContractResponse carNumber(String carNumber) {
    this.carNumber = carNumber;
    return this;
  }

  public FreightContractResponse driverId(String driverId) {
    this.driverId = driverId;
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
    // Checks all seventeen fields in declaration order and stops at the first mismatch.
    // routePoints compares as lists, so the same points in another order make the objects unequal.
    // Two freshly built objects are equal, since both hold nulls and an empty route.
    FreightContractResponse freightContractResponse = (FreightContractResponse) o;
    return Objects.equals(this.freightRulesUrl, freightContractResponse.freightRulesUrl) &&
        Objects.equals(this.orderNumber, freightContractResponse.orderNumber) &&
        Objects.equals(this.riderId, freightContractResponse.riderId) &&
        Objects.equals(this.routePoints, freightContractResponse.routePoints) &&
        Objects.equals(this.vehicleType, freightContractResponse.vehicleType) &&
        Objects.equals(this.tariff, freightContractResponse.tariff) &&
        Objects.equals(this.orderTime, freightContractResponse.orderTime) &&
        Objects.equals(this.orderDate, freightContractResponse.orderDate) &&
        Objects.equals(this.paymentMethod, freightContractResponse.paymentMethod) &&
        Objects.equals(this.price, freightContractResponse.price) &&
        Objects.equals(this.partnerName, freightContractResponse.partnerName) &&
        Objects.equals(this.driverId, freightContractResponse.driverId) &&
        Objects.equals(this.authorisedRepresentative, freightContractResponse.authorisedRepresentative) &&
        Objects.equals(this.carModel, freightContractResponse.carModel) &&
        Objects.equals(this.carNumber, freightContractResponse.carNumber) &&
        Objects.equals(this.assignedTime, freightContractResponse.assignedTime) &&
        Objects.equals(this.assignedDate, freightContractResponse.assignedDate);
  }

  /**
   * Like every chainable method here, sets one field and returns this, so calls can be strung
   * together, as in new FreightContractResponse().orderNumber(...).price(...).
   */
  public FreightContractResponse freightRulesUrl(String freightRulesUrl) {
    this.freightRulesUrl = freightRulesUrl;
    return this;
  }

  public String getAssignedDate() {
    return assignedDate;
  }

  public String getAssignedTime() {
    return assignedTime;
  }

  public String getAuthorisedRepresentative() {
    return authorisedRepresentative;
  }

  public String getCarModel() {
    return carModel;
  }

  public String getCarNumber() {
    return carNumber;
  }

  public String getDriverId() {
    return driverId;
  }

  public String getFreightRulesUrl() {
    return freightRulesUrl;
  }

  public String getOrderDate() {
    return orderDate;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderTime() {
    return orderTime;
  }

  public String getPartnerName() {
    return partnerName;
  }

  public String getPaymentMethod() {
    return paymentMethod;
  }

  public String getPrice() {
    return price;
  }

  public String getRiderId() {
    return riderId;
  }

  /**
   * Returns the live list, not a copy, so a caller's changes through it change this object and its
   * hashCode.
   */
  public List<String> getRoutePoints() {
    return routePoints;
  }

  public String getTariff() {
    return tariff;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  @Override
  public int hashCode() {
    // Takes the same seventeen fields as equals. An empty route contributes 1 (the hash of an
    // empty list) rather than 0, so a fresh object hashes differently from one whose route was set
    // to null.
    return Objects.hash(freightRulesUrl, orderNumber, riderId, routePoints, vehicleType, tariff, orderTime, orderDate, paymentMethod, price, partnerName, driverId, authorisedRepresentative, carModel, carNumber, assignedTime, assignedDate);
  }

  public FreightContractResponse orderDate(String orderDate) {
    this.orderDate = orderDate;
    return this;
  }

  public FreightContractResponse orderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
    return this;
  }

  public FreightContractResponse orderTime(String orderTime) {
    this.orderTime = orderTime;
    return this;
  }

  public FreightContractResponse partnerName(String partnerName) {
    this.partnerName = partnerName;
    return this;
  }

  public FreightContractResponse paymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

  public FreightContractResponse price(String price) {
    this.price = price;
    return this;
  }

  public FreightContractResponse riderId(String riderId) {
    this.riderId = riderId;
    return this;
  }

  /**
   * Stores the given list itself, not a copy, so later edits through either reference are shared.
   * Passing null makes a later addRoutePointsItem throw.
   */
  public FreightContractResponse routePoints(List<String> routePoints) {
    this.routePoints = routePoints;
    return this;
  }

  public void setAssignedDate(String assignedDate) {
    this.assignedDate = assignedDate;
  }

  public void setAssignedTime(String assignedTime) {
    this.assignedTime = assignedTime;
  }

  public void setAuthorisedRepresentative(String authorisedRepresentative) {
    this.authorisedRepresentative = authorisedRepresentative;
  }

  public void setCarModel(String carModel) {
    this.carModel = carModel;
  }

  public void setCarNumber(String carNumber) {
    this.carNumber = carNumber;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public void setFreightRulesUrl(String freightRulesUrl) {
    this.freightRulesUrl = freightRulesUrl;
  }

  public void setOrderDate(String orderDate) {
    this.orderDate = orderDate;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public void setPartnerName(String partnerName) {
    this.partnerName = partnerName;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setRiderId(String riderId) {
    this.riderId = riderId;
  }

  /**
   * Has the same effect as routePoints(...) without chaining, and shares the list with the caller
   * in the same way.
   */
  public void setRoutePoints(List<String> routePoints) {
    this.routePoints = routePoints;
  }

  public void setTariff(String tariff) {
    this.tariff = tariff;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public FreightContractResponse tariff(String tariff) {
    this.tariff = tariff;
    return this;
  }

  /**
   * Prints one labelled line per field, in the same order as equals, using the Java field names
   * such as orderNumber rather than the JSON keys. The route prints through List.toString, for
   * example [A, B].
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FreightContractResponse {\n");

    sb.append("    freightRulesUrl: ").append(toIndentedString(freightRulesUrl)).append("\n");
    sb.append("    orderNumber: ").append(toIndentedString(orderNumber)).append("\n");
    sb.append("    riderId: ").append(toIndentedString(riderId)).append("\n");
    sb.append("    routePoints: ").append(toIndentedString(routePoints)).append("\n");
    sb.append("    vehicleType: ").append(toIndentedString(vehicleType)).append("\n");
    sb.append("    tariff: ").append(toIndentedString(tariff)).append("\n");
    sb.append("    orderTime: ").append(toIndentedString(orderTime)).append("\n");
    sb.append("    orderDate: ").append(toIndentedString(orderDate)).append("\n");
    sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    partnerName: ").append(toIndentedString(partnerName)).append("\n");
    sb.append("    driverId: ").append(toIndentedString(driverId)).append("\n");
    sb.append("    authorisedRepresentative: ").append(toIndentedString(authorisedRepresentative)).append("\n");
    sb.append("    carModel: ").append(toIndentedString(carModel)).append("\n");
    sb.append("    carNumber: ").append(toIndentedString(carNumber)).append("\n");
    sb.append("    assignedTime: ").append(toIndentedString(assignedTime)).append("\n");
    sb.append("    assignedDate: ").append(toIndentedString(assignedDate));
    return sb.toString();
  }

  public FreightContractResponse vehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
    return this;
  }
}
