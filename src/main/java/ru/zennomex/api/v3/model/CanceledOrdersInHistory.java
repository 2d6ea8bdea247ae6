package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "canceled_orders_in_history" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class CanceledOrdersInHistory {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
