package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "in_app_camera_web_view" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class InAppCameraWebView {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
