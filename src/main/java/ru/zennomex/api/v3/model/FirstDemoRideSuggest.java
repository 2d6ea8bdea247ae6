/*
 * Carries three nullable Boolean flags under the global_enabled, global_required and
 * global_show_close_btn_enabled JSON keys, which Gson maps onto the camel-case fields. No flag
 * depends on another here, so each can be true, false or null on its own. The setters and the
 * chainable methods of the same name write the fields, and equals, hashCode and toString read all
 * three.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FirstDemoRideSuggest {
  @SerializedName(value = "global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName(value = "global_required")
  private Boolean globalRequired = null;

  @SerializedName(value = "global_show_close_btn_enabled")
  private Boolean globalShowCloseBtnEnabled = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Compares classes with getClass(), so an instance of a subclass never equals an instance of
   * this class, even with identical flags. Objects.equals lets two null flags match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FirstDemoRideSuggest firstDemoRideSuggest = (FirstDemoRideSuggest) o;
    return Objects.equals(this.globalEnabled, firstDemoRideSuggest.globalEnabled) &&
        Objects.equals(this.globalRequired, firstDemoRideSuggest.globalRequired) &&
        Objects.equals(this.globalShowCloseBtnEnabled, firstDemoRideSuggest.globalShowCloseBtnEnabled);
  }

  @Override
  public int hashCode() {
    return Objects.hash(globalEnabled, globalRequired, globalShowCloseBtnEnabled);
  }

  public Boolean isGlobalEnabled() {
    return globalEnabled;
  }

  public Boolean isGlobalRequired() {
    return globalRequired;
  }

  /**
   * May return null. Where a missing value should count as false, test with
   * Boolean.TRUE.equals(...) instead of unboxing.
   */
  public Boolean isGlobalShowCloseBtnEnabled() {
    return globalShowCloseBtnEnabled;
  }

  public void setGlobalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
  }

  public void setGlobalRequired(Boolean globalRequired) {
    this.globalRequired = globalRequired;
  }

  public void setGlobalShowCloseBtnEnabled(Boolean globalShowCloseBtnEnabled) {
    this.globalShowCloseBtnEnabled = globalShowCloseBtnEnabled;
  }

  /**
   * Labels each line with the Java field name, not the JSON key; for example it prints
   * globalShowCloseBtnEnabled rather than global_show_close_btn_enabled.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FirstDemoRideSuggest {\n");

    sb.append("    globalEnabled: ").append(toIndentedString(globalEnabled)).append("\n");
    sb.append("    globalRequired: ").append(toIndentedString(globalRequired)).append("\n");
    sb.append("    globalShowCloseBtnEnabled: ").append(toIndentedString(globalShowCloseBtnEnabled));
    return sb.toString();
  }

  public FirstDemoRideSuggest globalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
    return this;
  }

  public FirstDemoRideSuggest globalRequired(Boolean globalRequired) {
    this.globalRequired = globalRequired;
    return this;
  }

  public FirstDemoRideSuggest globalShowCloseBtnEnabled(Boolean globalShowCloseBtnEnabled) {
    this.globalShowCloseBtnEnabled = globalShowCloseBtnEnabled;
    return this;
  }
}
