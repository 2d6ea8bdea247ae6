/*
 * Holds eight values that Gson maps to and from JSON. Six are strings: app, brand, manufacturer,
 * model, name and os. Two are boxed Integers: code and sdk. Every field starts null. Each has a
 * getter, a void setter and a fluent method that returns this, so one chained expression can fill
 * all eight. equals and hashCode compare the full set of fields, and toString prints each field
 * through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class Version {
  @SerializedName("app")
  private String app = null;

  @SerializedName("brand")
  private String brand = null;

  /**
   * Boxed Integer, so null stands for a missing key; Gson reads a JSON number here, and a
   * non-integral or out-of-int-range value fails parsing.
   */
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("manufacturer")
  private String manufacturer = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("os")
  private String os = null;

  /**
   * Same boxed-Integer rule as code: check for null before unboxing to int.
   */
  @SerializedName("sdk")
  private Integer sdk = null;

  /**
   * Null becomes "null"; each newline in a value gains four spaces of indent, so "p\nq" becomes
   * "p\n    q".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Version app(String app) {
    this.app = app;
    return this;
  }

  public Version brand(String brand) {
    this.brand = brand;
    return this;
  }

  public Version code(Integer code) {
    this.code = code;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class check, so a subclass never equals a Version.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Version version = (Version) o;
    // Integer fields compare by value through Integer.equals, not by reference, so two separately
    // boxed 42s match.
    return Objects.equals(this.app, version.app) &&
        Objects.equals(this.brand, version.brand) &&
        Objects.equals(this.code, version.code) &&
        Objects.equals(this.manufacturer, version.manufacturer) &&
        Objects.equals(this.model, version.model) &&
        Objects.equals(this.name, version.name) &&
        Objects.equals(this.os, version.os) &&
        Objects.equals(this.sdk, version.sdk);
  }

  public String getApp() {
    return app;
  }

  public String getBrand() {
    return brand;
  }

  public Integer getCode() {
    return code;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public String getModel() {
    return model;
  }

  public String getName() {
    return name;
  }

  public String getOs() {
    return os;
  }

  public Integer getSdk() {
    return sdk;
  }

  @Override
  public int hashCode() {
    // Same eight fields as equals, so equal versions hash alike; mutating any field changes the
    // hash.
    return Objects.hash(app, brand, code, manufacturer, model, name, os, sdk);
  }

  public Version manufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
    return this;
  }

  public Version model(String model) {
    this.model = model;
    return this;
  }

  public Version name(String name) {
    this.name = name;
    return this;
  }

  public Version os(String os) {
    this.os = os;
    return this;
  }

  public Version sdk(Integer sdk) {
    this.sdk = sdk;
    return this;
  }

  public void setApp(String app) {
    this.app = app;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public void setSdk(Integer sdk) {
    this.sdk = sdk;
  }

  @Override
  public String toString() {
    // Appends the eight fields in declaration order, each through toIndentedString, and returns
    // the result of the final call.
    StringBuilder sb = f_2.a("class Version {\n", "    app: ");
    ToStringAppender.append(sb, toIndentedString(app), "\n", "    brand: ");
    ToStringAppender.append(sb, toIndentedString(brand), "\n", "    code: ");
    ToStringAppender.append(sb, toIndentedString(code), "\n", "    manufacturer: ");
    ToStringAppender.append(sb, toIndentedString(manufacturer), "\n", "    model: ");
    ToStringAppender.append(sb, toIndentedString(model), "\n", "    name: ");
    ToStringAppender.append(sb, toIndentedString(name), "\n", "");
    ToStringAppender.append(sb, toIndentedString(os), "\n", "    sdk: ");
    return Continuation2.finish(sb, toIndentedString(sdk), "", "");
  }
}
