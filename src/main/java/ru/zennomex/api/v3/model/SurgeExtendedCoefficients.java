package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "surge_extended_coefficients" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SurgeExtendedCoefficients {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
