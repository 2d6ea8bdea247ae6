/*
 * Groups five nested objects, a HomeAddress, a PaymentMethod, a Settings2, a Robot and a
 * CurrentBelriNexInfo, with one Integer into a single Gson-mapped response. Gson builds each
 * nested field through its own type, so a missing key leaves that field null, and a caller must
 * check for null before reading through it. equals and hashCode delegate to the nested types' own
 * equals and hashCode. toString nests each child's text one indent level deeper through
 * toIndentedString. The getters return the held object itself, so changes made through it show up
 * in this object.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class CommonRobotInfo {
  @SerializedName("home_address")
  private HomeAddress homeAddress;

  @SerializedName("payment_method")
  private PaymentMethod paymentMethod;

  @SerializedName("settings")
  private Settings2 settings;

  @SerializedName("robot")
  private Robot robot;

  /**
   * The Java name differs from the JSON key: this field is read from and written to port_queue, so
   * searching the JSON for belriNex finds nothing.
   */
  @SerializedName("port_queue")
  private CurrentBelriNexInfo belriNex;

  @SerializedName("green_robot_min_price")
  private Integer greenRobotMinPrice;

  /**
   * Nested toString output spans several lines. Replacing each line break with a break plus four
   * spaces pushes every inner line one level deeper, so a value nested two levels down ends up
   * eight spaces in.
   */
  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonRobotInfo commonRobotInfo = (CommonRobotInfo) o;
    // Equality of the nested fields rests on their own equals methods; each comparison uses
    // Objects.equals, so two null nested fields count as equal.
    return Objects.equals(this.homeAddress, commonRobotInfo.homeAddress) &&
        Objects.equals(this.paymentMethod, commonRobotInfo.paymentMethod) &&
        Objects.equals(this.settings, commonRobotInfo.settings) &&
        Objects.equals(this.robot, commonRobotInfo.robot) &&
        Objects.equals(this.belriNex, commonRobotInfo.belriNex) &&
        Objects.equals(this.greenRobotMinPrice, commonRobotInfo.greenRobotMinPrice);
  }

  /**
   * Get greenRobotMinPrice
   *
   * @return greenRobotMinPrice
   */
  public Integer getGreenRobotMinPrice() {
    return greenRobotMinPrice;
  }

  /**
   * Get homeAddress
   *
   * @return homeAddress
   */

  public HomeAddress getHomeAddress() {
    return homeAddress;
  }

  /**
   * Get paymentMethod
   *
   * @return paymentMethod
   */

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * Get belriNex
   *
   * @return belriNex
   */

  public CurrentBelriNexInfo getBelriNex() {
    return belriNex;
  }

  /**
   * Get robot
   *
   * @return robot
   */

  public Robot getRobot() {
    return robot;
  }

  /**
   * Get settings
   *
   * @return settings
   */

  public Settings2 getSettings() {
    return settings;
  }

  /**
   * Fluent setter for the green_robot_min_price value. Like the other fluent methods here it
   * returns this, and no range is enforced on the number.
   */
  public CommonRobotInfo greenRobotMinPrice(Integer greenRobotMinPrice) {
    this.greenRobotMinPrice = greenRobotMinPrice;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so the hash also depends on the nested
    // types' hashCode.
    return Objects.hash(homeAddress, paymentMethod, settings, robot, belriNex, greenRobotMinPrice);
  }

  public CommonRobotInfo homeAddress(HomeAddress homeAddress) {
    this.homeAddress = homeAddress;
    return this;
  }

  public CommonRobotInfo paymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

  /**
   * Fluent setter for the value stored under port_queue. The argument is kept by reference, not
   * copied.
   */
  public CommonRobotInfo belriNex(CurrentBelriNexInfo belriNex) {
    this.belriNex = belriNex;
    return this;
  }

  public CommonRobotInfo robot(Robot robot) {
    this.robot = robot;
    return this;
  }

  public void setGreenRobotMinPrice(Integer greenRobotMinPrice) {
    this.greenRobotMinPrice = greenRobotMinPrice;
  }

  public void setHomeAddress(HomeAddress homeAddress) {
    this.homeAddress = homeAddress;
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void setBelriNex(CurrentBelriNexInfo belriNex) {
    this.belriNex = belriNex;
  }

  public void setRobot(Robot robot) {
    this.robot = robot;
  }

  public void setSettings(Settings2 settings) {
    this.settings = settings;
  }

  public CommonRobotInfo settings(Settings2 settings) {
    this.settings = settings;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class CommonRobotInfo {\n", "    homeAddress: ");
    IndentedStringAppender.append(sb, toIndentedString(homeAddress), "\n", "    paymentMethod: ");
    IndentedStringAppender.append(sb, toIndentedString(paymentMethod), "\n", "    settings: ");
    IndentedStringAppender.append(sb, toIndentedString(settings), "\n", "    robot: ");
    // The printed label is belriNex, the Java field name, not the JSON key port_queue.
    IndentedStringAppender.append(sb, toIndentedString(robot), "\n", "    belriNex: ");
    IndentedStringAppender.append(sb, toIndentedString(belriNex), "\n", "    greenRobotMinPrice: ");
    // greenRobotMinPrice is the last field printed, after all five nested objects.
    return Continuation2.appendAndBuild(sb, toIndentedString(greenRobotMinPrice), "", "");
  }

}
