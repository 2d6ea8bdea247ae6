/*
 * Holds two Boolean flags and one URL string, which Gson maps from global_enabled,
 * entry_points_v2_enabled and current_order_info_url. The URL is stored as plain text and is never
 * parsed or validated here. All fields start null. Each setX method and its chainable twin of the
 * same name write the same field, and equals, hashCode and toString each use all three.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FreightContract {
  @SerializedName(value = "global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName(value = "current_order_info_url")
  private String currentOrderInfoUrl = null;

  @SerializedName(value = "entry_points_v2_enabled")
  private Boolean entryPointsV2Enabled = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public FreightContract currentOrderInfoUrl(String currentOrderInfoUrl) {
    this.currentOrderInfoUrl = currentOrderInfoUrl;
    return this;
  }

  public FreightContract entryPointsV2Enabled(Boolean entryPointsV2Enabled) {
    this.entryPointsV2Enabled = entryPointsV2Enabled;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FreightContract freightContract = (FreightContract) o;
    return Objects.equals(this.globalEnabled, freightContract.globalEnabled) &&
        Objects.equals(this.currentOrderInfoUrl, freightContract.currentOrderInfoUrl) &&
        Objects.equals(this.entryPointsV2Enabled, freightContract.entryPointsV2Enabled);
  }

  public String getCurrentOrderInfoUrl() {
    return currentOrderInfoUrl;
  }

  /**
   * Every field is mutable and feeds this hash. If one changes after the object is placed in a
   * HashSet or used as a HashMap key, lookups will no longer find it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(globalEnabled, currentOrderInfoUrl, entryPointsV2Enabled);
  }

  /**
   * Returns the wrapper unchanged, so null means the key was absent, not false.
   */
  public Boolean isEntryPointsV2Enabled() {
    return entryPointsV2Enabled;
  }

  public Boolean isGlobalEnabled() {
    return globalEnabled;
  }

  public void setCurrentOrderInfoUrl(String currentOrderInfoUrl) {
    this.currentOrderInfoUrl = currentOrderInfoUrl;
  }

  public void setEntryPointsV2Enabled(Boolean entryPointsV2Enabled) {
    this.entryPointsV2Enabled = entryPointsV2Enabled;
  }

  public void setGlobalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FreightContract {\n");

    sb.append("    globalEnabled: ").append(toIndentedString(globalEnabled)).append("\n");
    sb.append("    currentOrderInfoUrl: ").append(toIndentedString(currentOrderInfoUrl)).append("\n");
    sb.append("    entryPointsV2Enabled: ").append(toIndentedString(entryPointsV2Enabled));
    return sb.toString();
  }

  public FreightContract globalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
    return this;
  }
}
