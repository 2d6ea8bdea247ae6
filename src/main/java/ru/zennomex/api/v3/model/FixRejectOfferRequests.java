package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "fix_reject_offer_requests" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class FixRejectOfferRequests {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
