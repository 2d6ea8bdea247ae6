package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "delivery_b2cd2d_paid_wait_visualization" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DeliveryB2cD2dPaidWaitVisualization {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
