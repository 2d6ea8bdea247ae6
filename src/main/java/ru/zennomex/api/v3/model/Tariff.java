/*
 * Holds one tariff record that Gson maps to and from JSON. The @SerializedName keys tie snake_case
 * JSON names to six fields. Every field starts null and stays null when its key is absent. Each
 * field has a getter, a void setter and a fluent method that returns this, so calls chain: new
 * Tariff().id(5L).name("x"). equals and hashCode use the same six fields, and toString renders
 * each field through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class Tariff {
  @SerializedName("background_color_day")
  private String backgroundColorDay = null;

  @SerializedName("background_color_night")
  private String backgroundColorNight = null;

  @SerializedName("id")
  private Long id = null;

  /**
   * A boxed Boolean, so it has three states; null means the key was missing or null, and unboxing
   * it straight into a boolean throws NullPointerException.
   */
  @SerializedName("is_low")
  private Boolean isLow = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("short_name")
  private String shortName = null;

  /**
   * Null becomes the literal "null"; otherwise every newline gets four spaces after it, so a value
   * printing "a\nb" comes out as "a\n    b" and stays indented under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Tariff backgroundColorDay(String backgroundColorDay) {
    this.backgroundColorDay = backgroundColorDay;
    return this;
  }

  public Tariff backgroundColorNight(String backgroundColorNight) {
    this.backgroundColorNight = backgroundColorNight;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison instead of instanceof means a subclass instance never equals a plain
    // Tariff, keeping equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Tariff tariff = (Tariff) o;
    return Objects.equals(this.backgroundColorDay, tariff.backgroundColorDay) &&
        Objects.equals(this.backgroundColorNight, tariff.backgroundColorNight) &&
        Objects.equals(this.id, tariff.id) &&
        Objects.equals(this.isLow, tariff.isLow) &&
        Objects.equals(this.name, tariff.name) &&
        Objects.equals(this.shortName, tariff.shortName);
  }

  public String getBackgroundColorDay() {
    return backgroundColorDay;
  }

  public String getBackgroundColorNight() {
    return backgroundColorNight;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares; the fields are mutable, so changing one while the
    // object is a HashMap key or HashSet member strands it in the wrong bucket.
    return Objects.hash(backgroundColorDay, backgroundColorNight, id, isLow, name, shortName);
  }

  public Tariff id(Long id) {
    this.id = id;
    return this;
  }

  public Boolean isIsLow() {
    return isLow;
  }

  public Tariff isLow(Boolean isLow) {
    this.isLow = isLow;
    return this;
  }

  public Tariff name(String name) {
    this.name = name;
    return this;
  }

  public void setBackgroundColorDay(String backgroundColorDay) {
    this.backgroundColorDay = backgroundColorDay;
  }

  public void setBackgroundColorNight(String backgroundColorNight) {
    this.backgroundColorNight = backgroundColorNight;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setIsLow(Boolean isLow) {
    this.isLow = isLow;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public Tariff shortName(String shortName) {
    this.shortName = shortName;
    return this;
  }

  @Override
  public String toString() {
    // Appends the fields in declaration order, each converted by toIndentedString first, and
    // returns the text produced by the final call.
    StringBuilder sb = f_2.a("class Tariff {\n", "    backgroundColorDay: ");
    ToStringAppender.append(sb, toIndentedString(backgroundColorDay), "\n", "    backgroundColorNight: ");
    ToStringAppender.append(sb, toIndentedString(backgroundColorNight), "\n", "");
    ToStringAppender.append(sb, toIndentedString(id), "\n", "");
    ToStringAppender.append(sb, toIndentedString(isLow), "\n", "    name: ");
    ToStringAppender.append(sb, toIndentedString(name), "\n", "    shortName: ");
    return Continuation2.finish(sb, toIndentedString(shortName), "", "");
  }
}
