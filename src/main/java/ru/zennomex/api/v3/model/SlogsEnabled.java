package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "slogs_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SlogsEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("slogs_over_flushlogs_enabled")
  private Boolean slogsOverFlushlogsEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Boolean isSlogsOverFlushlogsEnabled() {
    return this.slogsOverFlushlogsEnabled;
  }
}
