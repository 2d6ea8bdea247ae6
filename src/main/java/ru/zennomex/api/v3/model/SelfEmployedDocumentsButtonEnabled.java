package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "self_employed_documents_button_enabled" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SelfEmployedDocumentsButtonEnabled {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
