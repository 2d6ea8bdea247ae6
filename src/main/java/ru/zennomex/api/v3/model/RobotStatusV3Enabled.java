package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "robot_status_v3_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class RobotStatusV3Enabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
