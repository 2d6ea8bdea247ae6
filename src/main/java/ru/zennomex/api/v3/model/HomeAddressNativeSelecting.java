package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "home_address_native_selecting" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class HomeAddressNativeSelecting {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
