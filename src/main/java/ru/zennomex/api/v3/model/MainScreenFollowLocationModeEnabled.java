package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "main_screen_follow_location_mode_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class MainScreenFollowLocationModeEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
