package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "city_navigator" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class CityNavigator {
  @SerializedName("emulation_enabled")
  private Boolean emulationEnabled = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  @SerializedName("speed_limit_setting_enabled")
  private Boolean speedLimitSettingEnabled = null;

  public Boolean isEmulationEnabled() {
    return this.emulationEnabled;
  }

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public Boolean isSpeedLimitSettingEnabled() {
    return this.speedLimitSettingEnabled;
  }
}
