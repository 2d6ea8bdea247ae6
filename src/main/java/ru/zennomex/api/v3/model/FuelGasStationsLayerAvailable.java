package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "fuel_gas_stations_layer_available" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class FuelGasStationsLayerAvailable {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
