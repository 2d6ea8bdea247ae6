package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "dashboard_loading_and_error_states" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DashboardLoadingAndErrorStates {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
