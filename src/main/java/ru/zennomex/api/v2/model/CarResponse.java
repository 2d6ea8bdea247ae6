/*
 * Holds one car record as a Gson-mapped bean. Each field carries a @SerializedName with its
 * snake_case JSON key, so Gson fills that field from the key on parsing and writes it back under
 * the same key. Values can be set through the void setters or through the fluent methods named
 * after each field, which assign the value and return this so calls can be chained. equals and
 * hashCode both cover all eleven fields in the same order. toString feeds each field through
 * toIndentedString into one StringBuilder, and each call also passes the label of the field that
 * follows.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class CarResponse {
  /**
   * Wrapper types are used throughout, so a key missing from the JSON leaves the field null rather
   * than 0 or false.
   */
  @SerializedName("id")
  private Integer id;

  @SerializedName("is_active")
  private Boolean isActive;

  @SerializedName("mark")
  private String mark;

  @SerializedName("model")
  private String model;

  // Цвет
  @SerializedName("color")
  private String color;

  // Госномер
  @SerializedName("reg_num")
  private String regNum;

  // VIN
  @SerializedName("vin")
  private String vin;

  @SerializedName("car_license_pref")
  private String carLicensePref;

  @SerializedName("car_license_number")
  private String carLicenseNumber;

  @SerializedName("rgb")
  private String rgb;

  // Год выпуска
  @SerializedName("year")
  private Integer year;

  /**
   * Turns a field into text for toString. A null field becomes the word null. Every line break
   * inside a nested value's text gets four spaces after it, so a multi-line child such as "a\nb"
   * becomes "a\n    b" and its inner lines sit indented under the label.
   */
  private String toIndentedString(Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  /**
   * Fluent setter: assigns the value and returns this so calls can chain, as in new
   * CarResponse().carLicensePref(p).carLicenseNumber(n). The value is not checked, and passing
   * null clears the field.
   */
  public CarResponse carLicenseNumber(String carLicenseNumber) {
    this.carLicenseNumber = carLicenseNumber;
    return this;
  }

  public CarResponse carLicensePref(String carLicensePref) {
    this.carLicensePref = carLicensePref;
    return this;
  }

  public CarResponse color(String color) {
    this.color = color;
    return this;
  }

  /**
   * Compares by exact runtime class, so a subclass instance never equals a CarResponse even with
   * the same field values. Fields are compared with Objects.equals, where null matches only null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CarResponse carResponse = (CarResponse) o;
    return Objects.equals(this.id, carResponse.id) &&
        Objects.equals(this.isActive, carResponse.isActive) &&
        Objects.equals(this.mark, carResponse.mark) &&
        Objects.equals(this.model, carResponse.model) &&
        Objects.equals(this.color, carResponse.color) &&
        Objects.equals(this.regNum, carResponse.regNum) &&
        Objects.equals(this.vin, carResponse.vin) &&
        Objects.equals(this.carLicensePref, carResponse.carLicensePref) &&
        Objects.equals(this.carLicenseNumber, carResponse.carLicenseNumber) &&
        Objects.equals(this.rgb, carResponse.rgb) &&
        Objects.equals(this.year, carResponse.year);
  }

  public String getCarLicenseNumber() {
    return carLicenseNumber;
  }

  public String getCarLicensePref() {
    return carLicensePref;
  }

  /**
   * Цвет
   *
   * @return color
   */

  public String getColor() {
    return color;
  }

  /**
   * Get id
   *
   * @return id
   */

  public Integer getId() {
    return id;
  }

  public String getMark() {
    return mark;
  }

  public String getModel() {
    return model;
  }

  /**
   * Госномер
   *
   * @return regNum
   */

  public String getRegNum() {
    return regNum;
  }

  public String getRgb() {
    return rgb;
  }

  /**
   * VIN
   *
   * @return vin
   */

  public String getVin() {
    return vin;
  }

  /**
   * Год выпуска
   *
   * @return year
   */

  public Integer getYear() {
    return year;
  }

  /**
   * Hashes the same eleven fields that equals compares, so equal objects give equal hashes.
   * Changing a field after the object has been put into a HashSet, or used as a HashMap key,
   * changes its hash, and the entry can then no longer be found.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, isActive, mark, model, color, regNum, vin, carLicensePref, carLicenseNumber, rgb, year);
  }

  public CarResponse id(Integer id) {
    this.id = id;
    return this;
  }

  public CarResponse isActive(Boolean isActive) {
    this.isActive = isActive;
    return this;
  }

  /**
   * Get isActive
   *
   * @return isActive
   */

  public Boolean isIsActive() {
    // Returns the Boolean as stored, so a caller that unboxes it to boolean gets a
    // NullPointerException when is_active was absent.
    return isActive;
  }

  public CarResponse mark(String mark) {
    this.mark = mark;
    return this;
  }

  public CarResponse model(String model) {
    this.model = model;
    return this;
  }

  public CarResponse regNum(String regNum) {
    this.regNum = regNum;
    return this;
  }

  public CarResponse rgb(String rgb) {
    this.rgb = rgb;
    return this;
  }

  public void setCarLicenseNumber(String carLicenseNumber) {
    this.carLicenseNumber = carLicenseNumber;
  }

  public void setCarLicensePref(String carLicensePref) {
    this.carLicensePref = carLicensePref;
  }

  /**
   * Цвет
   *
   * @param color
   */
  public void setColor(String color) {
    this.color = color;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  public void setMark(String mark) {
    this.mark = mark;
  }

  public void setModel(String model) {
    this.model = model;
  }

  /**
   * Госномер
   *
   * @param regNum
   */
  public void setRegNum(String regNum) {
    this.regNum = regNum;
  }

  public void setRgb(String rgb) {
    this.rgb = rgb;
  }

  /**
   * VIN
   *
   * @param vin
   */
  public void setVin(String vin) {
    this.vin = vin;
  }

  /**
   * Год выпуска
   *
   * @param year
   */
  public void setYear(Integer year) {
    this.year = year;
  }

  @Override
  public String toString() {
    // Starts from the class header and the first label. Each later call passes one field's
    // indented text, a line break and the next field's label, in declaration order from id through
    // rgb.
    StringBuilder sb = f_2.a("class CarResponse {\n", "    id: ");
    IndentedStringAppender.append(sb, toIndentedString(id), "\n", "    isActive: ");
    IndentedStringAppender.append(sb, toIndentedString(isActive), "\n", "    mark: ");
    IndentedStringAppender.append(sb, toIndentedString(mark), "\n", "    model: ");
    IndentedStringAppender.append(sb, toIndentedString(model), "\n", "    color: ");
    IndentedStringAppender.append(sb, toIndentedString(color), "\n", "    regNum: ");
    IndentedStringAppender.append(sb, toIndentedString(regNum), "\n", "    vin: ");
    IndentedStringAppender.append(sb, toIndentedString(vin), "\n", "    carLicensePref: ");
    IndentedStringAppender.append(sb, toIndentedString(carLicensePref), "\n", "    carLicenseNumber: ");
    IndentedStringAppender.append(sb, toIndentedString(carLicenseNumber), "\n", "    rgb: ");
    IndentedStringAppender.append(sb, toIndentedString(rgb), "\n", "    year: ");
    // The last field, year, is followed only by empty strings, and the result of this call is what
    // toString returns.
    return Continuation2.appendAndBuild(sb, toIndentedString(year), "", "");
  }

  public CarResponse vin(String vin) {
    this.vin = vin;
    return this;
  }

  public CarResponse year(Integer year) {
    this.year = year;
    return this;
  }

}
