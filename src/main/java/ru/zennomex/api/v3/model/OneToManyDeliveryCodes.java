package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "one_to_many_delivery_codes" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class OneToManyDeliveryCodes {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
