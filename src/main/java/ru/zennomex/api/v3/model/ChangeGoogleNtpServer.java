package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "change_google_ntp_server" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class ChangeGoogleNtpServer {
  @SerializedName("alternative_url")
  private String alternativeUrl = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public String getAlternativeUrl() {
    return this.alternativeUrl;
  }

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
