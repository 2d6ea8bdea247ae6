/*
 * Holds five strings from a JSON object: a name and four color values split into text and
 * background, for day and for night. The strings are stored exactly as received, with no parsing
 * or checking of their format. Gson fills the fields through @SerializedName. Each field has a
 * getter, a void setter and a chainable setter, and equals, hashCode and toString all walk the
 * five fields in declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

import v1.BuilderAppender;

public class DorraTorTariff {
  @SerializedName("name")
  private String name = null;

  /**
   * The day and night variants are separate fields. Nothing here picks one or falls back from one
   * to the other, so callers choose which to read.
   */
  @SerializedName("text_color_day")
  private String textColorDay = null;

  @SerializedName("text_color_night")
  private String textColorNight = null;

  @SerializedName("background_color_day")
  private String backgroundColorDay = null;

  @SerializedName("background_color_night")
  private String backgroundColorNight = null;

  /**
   * Same indentation helper as the other models: it adds four spaces after each newline so nested
   * output lines up, and prints null as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public DorraTorTariff backgroundColorDay(String backgroundColorDay) {
    this.backgroundColorDay = backgroundColorDay;
    return this;
  }

  public DorraTorTariff backgroundColorNight(String backgroundColorNight) {
    this.backgroundColorNight = backgroundColorNight;
    return this;
  }

  /**
   * Compares all five strings with Objects.equals. Two tariffs that differ only in a single color
   * are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass equality rather than instanceof, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) return false;
    DorraTorTariff dorraTorTariff = (DorraTorTariff) o;
    return Objects.equals(this.name, dorraTorTariff.name)
        && Objects.equals(this.textColorDay, dorraTorTariff.textColorDay)
        && Objects.equals(this.textColorNight, dorraTorTariff.textColorNight)
        && Objects.equals(this.backgroundColorDay, dorraTorTariff.backgroundColorDay)
        && Objects.equals(this.backgroundColorNight, dorraTorTariff.backgroundColorNight);
  }

  public String getBackgroundColorDay() {
    return backgroundColorDay;
  }

  public String getBackgroundColorNight() {
    return backgroundColorNight;
  }

  public String getName() {
    return name;
  }

  public String getTextColorDay() {
    return textColorDay;
  }

  public String getTextColorNight() {
    return textColorNight;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares, in the same order.
    return Objects.hash(name, textColorDay, textColorNight, backgroundColorDay, backgroundColorNight);
  }

  public DorraTorTariff name(String name) {
    this.name = name;
    return this;
  }

  public void setBackgroundColorDay(String backgroundColorDay) {
    this.backgroundColorDay = backgroundColorDay;
  }

  public void setBackgroundColorNight(String backgroundColorNight) {
    this.backgroundColorNight = backgroundColorNight;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTextColorDay(String textColorDay) {
    this.textColorDay = textColorDay;
  }

  public void setTextColorNight(String textColorNight) {
    this.textColorNight = textColorNight;
  }

  public DorraTorTariff textColorDay(String textColorDay) {
    this.textColorDay = textColorDay;
    return this;
  }

  public DorraTorTariff textColorNight(String textColorNight) {
    this.textColorNight = textColorNight;
    return this;
  }

  @Override
  public String toString() {
    // The labels follow the field declaration order. The last one, backgroundColorNight, has no
    // label after it.
    StringBuilder sb = f_2.a("class DorraTorTariff {\n", "    name: ");
    BuilderAppender.append(sb, toIndentedString(name), "\n", "    textColorDay: ");
    BuilderAppender.append(sb, toIndentedString(textColorDay), "\n", "    textColorNight: ");
    BuilderAppender.append(sb, toIndentedString(textColorNight), "\n", "    backgroundColorDay: ");
    BuilderAppender.append(
        sb, toIndentedString(backgroundColorDay), "\n", "    backgroundColorNight: ");
    return Continuation2.finish(sb, toIndentedString(backgroundColorNight), "", "");
  }
}
