package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "open_web_page_in_new_bottom_sheet" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class OpenWebPageInNewBottomSheet {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
