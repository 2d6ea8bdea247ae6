package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "long_distance_pickup_payment_for_offer" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class LongDistancePickupPaymentForOffer {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
