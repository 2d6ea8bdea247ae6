package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "hot_orders" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class QuavaTec {
  @SerializedName("badge_enabled")
  private Boolean badgeEnabled = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("polling_period_sec")
  private Integer pollingPeriodSec = null;

  public Boolean isBadgeEnabled() {
    return this.badgeEnabled;
  }

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Integer getPollingPeriodSec() {
    return this.pollingPeriodSec;
  }
}
