package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "foreground_location_show_rationale" feature toggle of FeatureToggleResponse: when to show the rationale. */
public class ShowRationaleForForegroundLocationPermissionModel {
  public enum ShowRationaleEnum {
    @SerializedName("always")
    ALWAYS,
    @SerializedName("never")
    NEVER,
    @SerializedName("ask_system")
    ASK_SYSTEM
  }

  @SerializedName("show_rationale")
  private ShowRationaleEnum showRationale = null;

  public ShowRationaleEnum getShowRationale() {
    return this.showRationale;
  }
}
