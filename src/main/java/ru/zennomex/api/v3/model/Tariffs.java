/*
 * Holds one tariff entry that Gson maps to and from JSON. It has six icon URL strings, covering
 * active, disable and enable states, each in dark and light variants. It also has an id, two boxed
 * flags, a title and a nested TariffOption. Every field starts null. Each field has a getter, a
 * void setter and a fluent method returning this. equals, hashCode and toString all reach into the
 * nested option, so its contents take part in comparison and printing. TariffsResponse collects
 * these entries in its tariffs list.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class Tariffs {
  /**
   * The six icon fields pair a state (active, disable, enable) with a theme (dark, light); each
   * pair is read and written independently.
   */
  @SerializedName("icon_url_active_dark")
  private String iconUrlActiveDark = null;

  @SerializedName("icon_url_active_light")
  private String iconUrlActiveLight = null;

  @SerializedName("icon_url_disable_dark")
  private String iconUrlDisableDark = null;

  @SerializedName("icon_url_disable_light")
  private String iconUrlDisableLight = null;

  @SerializedName("icon_url_enable_dark")
  private String iconUrlEnableDark = null;

  @SerializedName("icon_url_enable_light")
  private String iconUrlEnableLight = null;

  @SerializedName("id")
  private String id = null;

  /**
   * isChecked and isEnabled are separate boxed flags; either can be null on its own when its key
   * is missing.
   */
  @SerializedName("is_checked")
  private Boolean isChecked = null;

  @SerializedName("is_enabled")
  private Boolean isEnabled = null;

  /**
   * Gson builds a TariffOption from the JSON object under "option"; it stays null if the key is
   * absent or null.
   */
  @SerializedName("option")
  private TariffOption option = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Null becomes "null"; otherwise newlines gain four spaces, so a multi-line nested option prints
   * indented under its label.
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
    // Exact class match, so a subclass instance never equals a Tariffs.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Tariffs tariffs = (Tariffs) o;
    // The option comparison calls TariffOption.equals, so two entries with separate but
    // field-equal options still compare equal.
    return Objects.equals(this.iconUrlActiveDark, tariffs.iconUrlActiveDark) &&
        Objects.equals(this.iconUrlActiveLight, tariffs.iconUrlActiveLight) &&
        Objects.equals(this.iconUrlDisableDark, tariffs.iconUrlDisableDark) &&
        Objects.equals(this.iconUrlDisableLight, tariffs.iconUrlDisableLight) &&
        Objects.equals(this.iconUrlEnableDark, tariffs.iconUrlEnableDark) &&
        Objects.equals(this.iconUrlEnableLight, tariffs.iconUrlEnableLight) &&
        Objects.equals(this.id, tariffs.id) &&
        Objects.equals(this.isChecked, tariffs.isChecked) &&
        Objects.equals(this.isEnabled, tariffs.isEnabled) &&
        Objects.equals(this.option, tariffs.option) &&
        Objects.equals(this.title, tariffs.title);
  }

  public String getIconUrlActiveDark() {
    return iconUrlActiveDark;
  }

  public String getIconUrlActiveLight() {
    return iconUrlActiveLight;
  }

  public String getIconUrlDisableDark() {
    return iconUrlDisableDark;
  }

  public String getIconUrlDisableLight() {
    return iconUrlDisableLight;
  }

  public String getIconUrlEnableDark() {
    return iconUrlEnableDark;
  }

  public String getIconUrlEnableLight() {
    return iconUrlEnableLight;
  }

  public String getId() {
    return id;
  }

  public TariffOption getOption() {
    return option;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    // Includes option's hashCode, so changing a field inside the nested option also changes this
    // entry's hash while it sits in a hash-based collection.
    return Objects.hash(iconUrlActiveDark, iconUrlActiveLight, iconUrlDisableDark, iconUrlDisableLight, iconUrlEnableDark, iconUrlEnableLight, id, isChecked, isEnabled, option, title);
  }

  public Tariffs iconUrlActiveDark(String iconUrlActiveDark) {
    this.iconUrlActiveDark = iconUrlActiveDark;
    return this;
  }

  public Tariffs iconUrlActiveLight(String iconUrlActiveLight) {
    this.iconUrlActiveLight = iconUrlActiveLight;
    return this;
  }

  public Tariffs iconUrlDisableDark(String iconUrlDisableDark) {
    this.iconUrlDisableDark = iconUrlDisableDark;
    return this;
  }

  public Tariffs iconUrlDisableLight(String iconUrlDisableLight) {
    this.iconUrlDisableLight = iconUrlDisableLight;
    return this;
  }

  public Tariffs iconUrlEnableDark(String iconUrlEnableDark) {
    this.iconUrlEnableDark = iconUrlEnableDark;
    return this;
  }

  public Tariffs iconUrlEnableLight(String iconUrlEnableLight) {
    this.iconUrlEnableLight = iconUrlEnableLight;
    return this;
  }

  public Tariffs id(String id) {
    this.id = id;
    return this;
  }

  public Tariffs isChecked(Boolean isChecked) {
    this.isChecked = isChecked;
    return this;
  }

  public Tariffs isEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * Returns the boxed value as stored; callers must check for null before using it as a boolean.
   */
  public Boolean isIsChecked() {
    return isChecked;
  }

  public Boolean isIsEnabled() {
    return isEnabled;
  }

  /**
   * Stores the passed reference without copying, so later changes to that TariffOption show
   * through this entry.
   */
  public Tariffs option(TariffOption option) {
    this.option = option;
    return this;
  }

  public void setIconUrlActiveDark(String iconUrlActiveDark) {
    this.iconUrlActiveDark = iconUrlActiveDark;
  }

  public void setIconUrlActiveLight(String iconUrlActiveLight) {
    this.iconUrlActiveLight = iconUrlActiveLight;
  }

  public void setIconUrlDisableDark(String iconUrlDisableDark) {
    this.iconUrlDisableDark = iconUrlDisableDark;
  }

  public void setIconUrlDisableLight(String iconUrlDisableLight) {
    this.iconUrlDisableLight = iconUrlDisableLight;
  }

  public void setIconUrlEnableDark(String iconUrlEnableDark) {
    this.iconUrlEnableDark = iconUrlEnableDark;
  }

  public void setIconUrlEnableLight(String iconUrlEnableLight) {
    this.iconUrlEnableLight = iconUrlEnableLight;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  /**
   * Same reference semantics as the fluent option method; passing null clears the nested option.
   */
  public void setOption(TariffOption option) {
    this.option = option;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Tariffs title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Fields are appended in declaration order, each through toIndentedString. If the nested
    // option prints over several lines, its continuation lines are shifted four spaces. The final
    // call returns the text.
    StringBuilder sb = f_2.a("class Tariffs {\n", "    iconUrlActiveDark: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlActiveDark), "\n", "    iconUrlActiveLight: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlActiveLight), "\n", "    iconUrlDisableDark: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlDisableDark), "\n", "    iconUrlDisableLight: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlDisableLight), "\n", "    iconUrlEnableDark: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlEnableDark), "\n", "    iconUrlEnableLight: ");
    ToStringAppender.append(sb, toIndentedString(iconUrlEnableLight), "\n", "");
    ToStringAppender.append(sb, toIndentedString(id), "\n", "    isChecked: ");
    ToStringAppender.append(sb, toIndentedString(isChecked), "\n", "    isEnabled: ");
    ToStringAppender.append(sb, toIndentedString(isEnabled), "\n", "    option: ");
    ToStringAppender.append(sb, toIndentedString(option), "\n", "    title: ");
    return Continuation2.finish(sb, toIndentedString(title), "", "");
  }
}
