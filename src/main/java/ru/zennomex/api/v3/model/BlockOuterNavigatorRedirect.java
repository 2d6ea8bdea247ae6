package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "block_outer_navigator_redirect" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class BlockOuterNavigatorRedirect {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
