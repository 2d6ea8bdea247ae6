/*
 * Holds three values read from a JSON object: two display strings and a whole-number additional
 * cost. The value-based equals, hashCode and toString use all three fields, and each field has a
 * getter, a void setter and a chainable setter that returns this.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

import v1.BuilderAppender;

public class DorraTorRideBooster {
  @SerializedName("text")
  private String text = null;

  @SerializedName("cost_text")
  private String costText = null;

  /**
   * Boxed Integer, so a missing key stays null rather than 0.
   */
  @SerializedName("additional_cost")
  private Integer additionalCost = null;

  /**
   * Indents any line after the first by four spaces, so this object nests correctly inside
   * DorraTorResponse's toString. A null value prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public DorraTorRideBooster additionalCost(Integer additionalCost) {
    this.additionalCost = additionalCost;
    return this;
  }

  public DorraTorRideBooster costText(String costText) {
    this.costText = costText;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same runtime class. Null fields compare equal through Objects.equals.
    if (o == null || getClass() != o.getClass()) return false;
    DorraTorRideBooster dorraTorRideBooster = (DorraTorRideBooster) o;
    return Objects.equals(this.text, dorraTorRideBooster.text)
        && Objects.equals(this.costText, dorraTorRideBooster.costText)
        && Objects.equals(this.additionalCost, dorraTorRideBooster.additionalCost);
  }

  public Integer getAdditionalCost() {
    return additionalCost;
  }

  public String getCostText() {
    return costText;
  }

  public String getText() {
    return text;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, keeping equal objects' hashes equal.
    return Objects.hash(text, costText, additionalCost);
  }

  public void setAdditionalCost(Integer additionalCost) {
    this.additionalCost = additionalCost;
  }

  public void setCostText(String costText) {
    this.costText = costText;
  }

  public void setText(String text) {
    this.text = text;
  }

  public DorraTorRideBooster text(String text) {
    this.text = text;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class DorraTorRideBooster {\n", "    text: ");
    BuilderAppender.append(sb, toIndentedString(text), "\n", "    costText: ");
    BuilderAppender.append(sb, toIndentedString(costText), "\n", "    additionalCost: ");
    // additionalCost is the last field, so nothing follows its value.
    return Continuation2.finish(sb, toIndentedString(additionalCost), "", "");
  }
}
