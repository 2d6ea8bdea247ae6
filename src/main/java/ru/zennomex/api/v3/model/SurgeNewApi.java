package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "surge_new_api" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SurgeNewApi {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("should_show_polygon_title")
  private Boolean shouldShowPolygonTitle = null;

  @SerializedName("polling_period_sec")
  private Integer pollingPeriodSec = null;

  @SerializedName("retry_delay_on_error_sec")
  private Integer retryDelayOnErrorSec = null;

  @SerializedName("view_port_changing_debounce_sec")
  private Integer viewPortChangingDebounceSec = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Boolean isShouldShowPolygonTitle() {
    return this.shouldShowPolygonTitle;
  }

  public Integer getPollingPeriodSec() {
    return this.pollingPeriodSec;
  }

  public Integer getRetryDelayOnErrorSec() {
    return this.retryDelayOnErrorSec;
  }

  public Integer getViewPortChangingDebounceSec() {
    return this.viewPortChangingDebounceSec;
  }
}
