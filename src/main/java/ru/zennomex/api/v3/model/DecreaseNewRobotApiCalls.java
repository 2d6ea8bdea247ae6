package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "decrease_new_robot_api_calls" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DecreaseNewRobotApiCalls {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
