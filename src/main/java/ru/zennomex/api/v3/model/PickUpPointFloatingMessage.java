package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "pick_up_point_floating_message" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class PickUpPointFloatingMessage {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("show_meters_value")
  private Integer showMetersValue = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Integer getShowMetersValue() {
    return this.showMetersValue;
  }
}
