package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "sign_all_documents_by_flag" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class SignAllDocumentsByFlag {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }
}
