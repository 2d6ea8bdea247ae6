package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "new_delay_in_registration" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class NewDelayInRegistration {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
