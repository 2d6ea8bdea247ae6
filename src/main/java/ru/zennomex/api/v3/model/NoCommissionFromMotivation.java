package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "no_commission_from_motivation" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class NoCommissionFromMotivation {
  @SerializedName("additional_text_enabled")
  private Boolean additionalTextEnabled = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isAdditionalTextEnabled() {
    return this.additionalTextEnabled;
  }

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
