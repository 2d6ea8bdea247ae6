package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "delivery_demand_indication" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DeliveryDemandIndication {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
