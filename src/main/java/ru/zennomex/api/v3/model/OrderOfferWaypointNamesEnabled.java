package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "order_offer_waypoint_names_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class OrderOfferWaypointNamesEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
