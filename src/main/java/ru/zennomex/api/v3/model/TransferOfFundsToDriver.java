package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "transfer_of_funds_to_driver" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class TransferOfFundsToDriver {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
