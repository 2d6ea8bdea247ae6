package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "recent_order_abstract_map" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class RecentOrderAbstractMap {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
