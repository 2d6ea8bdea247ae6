package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "one_to_many_return_through_call_center" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class OneToManyReturnThroughCallCenter {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
