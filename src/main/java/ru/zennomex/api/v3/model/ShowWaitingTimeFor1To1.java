package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "show_waiting_time_for_1_to_1" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class ShowWaitingTimeFor1To1 {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
