package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "earnings_dashboard" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class EarningsDashboard {
  @SerializedName("global_enabled_fixed_web_view")
  private Boolean globalEnabledFixedWebView = null;

  public Boolean isGlobalEnabledFixedWebView() {
    return this.globalEnabledFixedWebView;
  }
}
