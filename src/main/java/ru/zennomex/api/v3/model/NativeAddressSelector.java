package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "native_address_selector" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class NativeAddressSelector {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
