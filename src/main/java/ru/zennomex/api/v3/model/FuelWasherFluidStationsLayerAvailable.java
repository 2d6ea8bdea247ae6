package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "fuel_washer_fluid_stations_layer_available" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class FuelWasherFluidStationsLayerAvailable {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
