package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "fuel_available_for_everyone" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class FuelAvailableForEveryone {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
