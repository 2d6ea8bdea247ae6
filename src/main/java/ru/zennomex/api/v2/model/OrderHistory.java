/*
 * Binds one history record from JSON: a String, an Integer, a Boolean, three nested objects of
 * types Payment, Rider and PassingCheckpoint, and a List of GeoControlPoint under "points". Nested
 * values are held by reference and are compared and hashed through their own equals and hashCode.
 * Fields are filled through the chaining methods, the void setters, or addPointsItem, which
 * creates the list on demand. equals, hashCode and toString read the seven fields in declaration
 * order.
 */
package ru.zennomex.api.v2.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class OrderHistory  {
  @SerializedName("tariff_name")
  private String tariffName = null;

  @SerializedName("payment")
  private Payment payment = null;

  /**
   * Stays null until a list is set or the first item is added; an empty list and null are unequal
   * under equals.
   */
  @SerializedName("points")
  private List<GeoControlPoint> points = null;

  /**
   * Integer so that a missing "distance" key stays null; unboxing it into an int without a check
   * throws NullPointerException.
   */
  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("is_freight_contract_available")
  private Boolean isFreightContractAvailable = null;

  @SerializedName("rider")
  private Rider rider = null;

  @SerializedName("passing_checkpoint")
  private PassingCheckpoint passingCheckpoint = null;

  /**
   * Creates an ArrayList only on the first call for a fresh object; if points(...) assigned a list
   * earlier, new items go into that caller-owned list instead.
   */
  public OrderHistory addPointsItem(GeoControlPoint pointsItem) {
    if (this.points == null) {
      this.points = new ArrayList<>();
    }
    this.points.add(pointsItem);
    return this;
  }

  public OrderHistory distance(Integer distance) {
    this.distance = distance;
    return this;
  }

  /**
   * Длина маршрута
   *
   * @return distance
   */
  public Integer getDistance() {
    return distance;
  }

  public OrderHistory isFreightContractAvailable(Boolean isFreightContractAvailable) {
    this.isFreightContractAvailable = isFreightContractAvailable;
    return this;
  }

  /**
   * Доступность грузового договора
   *
   * @return isFreightContractAvailable
   */
  public Boolean isIsFreightContractAvailable() {
    // Returns the boxed value, which is null when the key was absent.
    return isFreightContractAvailable;
  }

  public OrderHistory passingCheckpoint(PassingCheckpoint passingCheckpoint) {
    this.passingCheckpoint = passingCheckpoint;
    return this;
  }

  /**
   * Прохождение чек-поинта
   *
   * @return passingCheckpoint
   */
  public PassingCheckpoint getPassingCheckpoint() {
    return passingCheckpoint;
  }

  public OrderHistory payment(Payment payment) {
    this.payment = payment;
    return this;
  }

  /**
   * Оплата поездки
   *
   * @return payment
   */
  public Payment getPayment() {
    return payment;
  }

  /**
   * Assigns the given reference without copying; passing null returns to the unset state, and the
   * next addPointsItem then starts a new list.
   */
  public OrderHistory points(List<GeoControlPoint> points) {
    this.points = points;
    return this;
  }

  /**
   * Маршрут
   *
   * @return points
   */
  public List<GeoControlPoint> getPoints() {
    return points;
  }

  public OrderHistory rider(Rider rider) {
    this.rider = rider;
    return this;
  }

  /**
   * Данные о райдере
   *
   * @return rider
   */
  public Rider getRider() {
    return rider;
  }

  public OrderHistory tariffName(String tariffName) {
    this.tariffName = tariffName;
    return this;
  }

  /**
   * Название тарифа
   *
   * @return tariffName
   */
  public String getTariffName() {
    return tariffName;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public void setIsFreightContractAvailable(Boolean isFreightContractAvailable) {
    this.isFreightContractAvailable = isFreightContractAvailable;
  }

  public void setPassingCheckpoint(PassingCheckpoint passingCheckpoint) {
    this.passingCheckpoint = passingCheckpoint;
  }

  public void setPayment(Payment payment) {
    this.payment = payment;
  }

  public void setPoints(List<GeoControlPoint> points) {
    this.points = points;
  }

  public void setRider(Rider rider) {
    this.rider = rider;
  }

  public void setTariffName(String tariffName) {
    this.tariffName = tariffName;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistory orderHistory = (OrderHistory) o;
    // Points are compared in order through List.equals, so the same points in reverse order make
    // two histories unequal.
    return Objects.equals(this.tariffName, orderHistory.tariffName) &&
        Objects.equals(this.payment, orderHistory.payment) &&
        Objects.equals(this.points, orderHistory.points) &&
        Objects.equals(this.distance, orderHistory.distance) &&
        Objects.equals(this.isFreightContractAvailable, orderHistory.isFreightContractAvailable) &&
        Objects.equals(this.rider, orderHistory.rider) &&
        Objects.equals(this.passingCheckpoint, orderHistory.passingCheckpoint);
  }

  @Override
  public int hashCode() {
    // With all seven fields null the sum is 31^7 = 27512614111, which wraps in int arithmetic to
    // 1742810335.
    return Objects.hash(tariffName, payment, points, distance, isFreightContractAvailable, rider, passingCheckpoint);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderHistory {\n");
    sb.append("    tariffName: ").append(toIndentedString(tariffName)).append("\n");
    sb.append("    payment: ").append(toIndentedString(payment)).append("\n");
    // The list prints through its own toString, and line breaks inside element text are indented
    // by toIndentedString.
    sb.append("    points: ").append(toIndentedString(points)).append("\n");
    sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
    sb.append("    isFreightContractAvailable: ").append(toIndentedString(isFreightContractAvailable)).append("\n");
    sb.append("    rider: ").append(toIndentedString(rider)).append("\n");
    sb.append("    passingCheckpoint: ").append(toIndentedString(passingCheckpoint));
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
