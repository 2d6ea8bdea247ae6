package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "delivery_button_what_code_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DeliveryButtonWhatCodeEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
