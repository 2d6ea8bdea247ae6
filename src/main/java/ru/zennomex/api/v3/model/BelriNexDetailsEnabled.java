package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "port_queue_details_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class BelriNexDetailsEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
