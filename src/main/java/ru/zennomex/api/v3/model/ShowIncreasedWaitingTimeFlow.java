package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "increased_waiting_time" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class ShowIncreasedWaitingTimeFlow {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
