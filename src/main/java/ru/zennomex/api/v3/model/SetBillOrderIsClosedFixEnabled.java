package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "set_bill_order_is_closed_fix_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SetBillOrderIsClosedFixEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
