package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "wilhelm_referral_program_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class WilhelmReferralProgramEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
