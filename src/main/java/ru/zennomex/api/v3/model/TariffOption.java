/*
 * Holds one option entry that Gson maps to and from JSON: two icon URL strings, a string id, a
 * checked flag and a title. All five fields start null, and each has a getter, a void setter and a
 * chaining method that returns this. equals and hashCode cover all five fields. Tariffs nests an
 * instance of this class under its "option" key.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class TariffOption {
  @SerializedName("icon_url_dark")
  private String iconUrlDark = null;

  @SerializedName("icon_url_light")
  private String iconUrlLight = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Boxed Boolean with three states; null, meaning the key was absent, cannot be unboxed without a
   * NullPointerException.
   */
  @SerializedName("is_checked")
  private Boolean isChecked = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Null becomes "null"; embedded newlines gain four spaces of indent, so "x\ny" becomes "x\n
   * y".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so subclass instances never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TariffOption option = (TariffOption) o;
    // Objects.equals is null-safe, so two options with all fields unset compare equal.
    return Objects.equals(this.iconUrlDark, option.iconUrlDark) &&
        Objects.equals(this.iconUrlLight, option.iconUrlLight) &&
        Objects.equals(this.id, option.id) &&
        Objects.equals(this.isChecked, option.isChecked) &&
        Objects.equals(this.title, option.title);
  }

  public String getIconUrlDark() {
    return iconUrlDark;
  }

  public String getIconUrlLight() {
    return iconUrlLight;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal options hash alike; mutating a field later
    // changes the hash.
    return Objects.hash(iconUrlDark, iconUrlLight, id, isChecked, title);
  }

  public TariffOption iconUrlDark(String iconUrlDark) {
    this.iconUrlDark = iconUrlDark;
    return this;
  }

  public TariffOption iconUrlLight(String iconUrlLight) {
    this.iconUrlLight = iconUrlLight;
    return this;
  }

  public TariffOption id(String id) {
    this.id = id;
    return this;
  }

  public TariffOption isChecked(Boolean isChecked) {
    this.isChecked = isChecked;
    return this;
  }

  public Boolean isIsChecked() {
    return isChecked;
  }

  public void setIconUrlDark(String iconUrlDark) {
    this.iconUrlDark = iconUrlDark;
  }

  public void setIconUrlLight(String iconUrlLight) {
    this.iconUrlLight = iconUrlLight;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public TariffOption title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Renders the fields in declaration order via toIndentedString and returns the assembled text.
    StringBuilder sb = f_2.a("class TariffOption {\n", "    iconUrlDark: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlDark), "\n", "    iconUrlLight: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlLight), "\n", "");
    ToStringAppender.append(sb, toIndentedString(id), "\n", "    isChecked: ");
    ToStringAppender.append(sb, toIndentedString(isChecked), "\n", "    title: ");
    return Continuation2.finish(sb, toIndentedString(title), "", "");
  }
}
