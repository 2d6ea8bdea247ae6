package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "issues_status_info_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class IssuesStatusInfoEnabled {
  @SerializedName("airplane_mode_status_info_enabled")
  private Boolean airplaneModeStatusInfoEnabled = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("loss_network_connection_status_info_enabled")
  private Boolean lossNetworkConnectionStatusInfoEnabled = null;

  public Boolean isAirplaneModeStatusInfoEnabled() {
    return this.airplaneModeStatusInfoEnabled;
  }

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Boolean isLossNetworkConnectionStatusInfoEnabled() {
    return this.lossNetworkConnectionStatusInfoEnabled;
  }
}
