package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "handle_self_employed_robot_error_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class HandleSelfEmployedRobotError {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
