package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "download_app_blocking_dialog" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DownloadAppBlockingDialog {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
