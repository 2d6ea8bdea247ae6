package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "info_toast_notifications" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class InfoToastNotifications {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
