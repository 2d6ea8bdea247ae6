package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "demand_map_new_color_scheme" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DemandMapNewColorScheme {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
