package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "request_route_when_rider_shares_location" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class RequestRouteWhenRiderSharesLocation {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
