/*
 * Carries two Boolean flags and a suggestion text, which Gson reads and writes under the
 * global_enabled, global_required and suggest_text keys. Each field is a nullable wrapper that
 * starts at null, so a flag has three states: true, false or absent. The is... getters return that
 * wrapper as it is. Chainable methods set a field and return this, and equals, hashCode and
 * toString cover all three fields.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FirstDemoRideStatusInfoText {
  @SerializedName(value = "global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName(value = "global_required")
  private Boolean globalRequired = null;

  @SerializedName(value = "suggest_text")
  private String suggestText = null;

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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FirstDemoRideStatusInfoText firstDemoRideStatusInfoText = (FirstDemoRideStatusInfoText) o;
    return Objects.equals(this.globalEnabled, firstDemoRideStatusInfoText.globalEnabled) &&
        Objects.equals(this.globalRequired, firstDemoRideStatusInfoText.globalRequired) &&
        Objects.equals(this.suggestText, firstDemoRideStatusInfoText.suggestText);
  }

  public String getSuggestText() {
    return suggestText;
  }

  /**
   * Uses the same three fields as equals, so equal objects get equal hashes. With all fields null
   * the result is 29791, because 1 is multiplied by 31 three times and each null adds 0.
   */
  @Override
  public int hashCode() {
    return Objects.hash(globalEnabled, globalRequired, suggestText);
  }

  /**
   * Returns null when the key was absent. Unboxing it directly, as in if (x.isGlobalEnabled()),
   * then throws NullPointerException, so where absent should mean false, compare with
   * Boolean.TRUE.equals(...).
   */
  public Boolean isGlobalEnabled() {
    return globalEnabled;
  }

  public Boolean isGlobalRequired() {
    return globalRequired;
  }

  public void setGlobalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
  }

  public void setGlobalRequired(Boolean globalRequired) {
    this.globalRequired = globalRequired;
  }

  public void setSuggestText(String suggestText) {
    this.suggestText = suggestText;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FirstDemoRideStatusInfoText {\n");

    sb.append("    globalEnabled: ").append(toIndentedString(globalEnabled)).append("\n");
    sb.append("    globalRequired: ").append(toIndentedString(globalRequired)).append("\n");
    sb.append("    suggestText: ").append(toIndentedString(suggestText));
    return sb.toString();
  }

  public FirstDemoRideStatusInfoText globalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
    return this;
  }

  public FirstDemoRideStatusInfoText globalRequired(Boolean globalRequired) {
    this.globalRequired = globalRequired;
    return this;
  }

  public FirstDemoRideStatusInfoText suggestText(String suggestText) {
    this.suggestText = suggestText;
    return this;
  }
}
