package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the V3 tariff and service switches (app.network.api.TariffApi): whether the tariff,
 * service or option is to be checked.
 */
public class TariffCheckRequest {
  @SerializedName("is_checked")
  private Boolean isChecked = null;

  public TariffCheckRequest isChecked(Boolean isChecked) {
    this.isChecked = isChecked;
    return this;
  }

  public Boolean isIsChecked() { return isChecked; }
}
