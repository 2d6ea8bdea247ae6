package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "request_background_incremental" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class RequestBackgroundLocationPermissionIncremental {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
