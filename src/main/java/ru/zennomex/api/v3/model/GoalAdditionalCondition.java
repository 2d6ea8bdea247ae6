/*
 * Holds a title, a description and an icon URL as three plain strings, which Gson maps from the
 * title, description and icon_url keys. Nothing is validated or required, so any of them may be
 * null. The setters and the chainable methods of the same names write the fields, while equals,
 * hashCode and toString read all three.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GoalAdditionalCondition {
  @SerializedName(value = "description")
  private String description = null;

  @SerializedName(value = "icon_url")
  private String iconUrl = null;

  @SerializedName(value = "title")
  private String title = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public GoalAdditionalCondition description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Two conditions are equal only when each of the three strings matches exactly, case included,
   * or both values are null. Instances of a subclass never match, because classes are compared
   * with getClass().
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GoalAdditionalCondition goalAdditionalCondition = (GoalAdditionalCondition) o;
    return Objects.equals(this.description, goalAdditionalCondition.description) &&
        Objects.equals(this.iconUrl, goalAdditionalCondition.iconUrl) &&
        Objects.equals(this.title, goalAdditionalCondition.title);
  }

  public String getDescription() {
    return description;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    return Objects.hash(description, iconUrl, title);
  }

  public GoalAdditionalCondition iconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public GoalAdditionalCondition title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // The output starts with a "class GoalAdditionalCondition {" line, followed by one indented
    // line per field, with a null shown as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class GoalAdditionalCondition {\n");

    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    iconUrl: ").append(toIndentedString(iconUrl)).append("\n");
    sb.append("    title: ").append(toIndentedString(title));
    return sb.toString();
  }
}
