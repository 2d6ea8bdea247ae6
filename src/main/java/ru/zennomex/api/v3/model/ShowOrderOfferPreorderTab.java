package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "show_order_offer_preorder_tab" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class ShowOrderOfferPreorderTab {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
