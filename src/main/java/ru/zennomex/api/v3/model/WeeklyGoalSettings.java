package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "weekly_goal" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class WeeklyGoalSettings {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
