package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The "do_not_use_file_hash_from_cache_when_sending_photo" feature toggle of FeatureToggleResponse: the values FeatureTogglesMapper reads. */
public class DoNotUseFileHashFromCacheWhenSendingPhoto {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean isEnabled() {
    return this.enabled;
  }
}
