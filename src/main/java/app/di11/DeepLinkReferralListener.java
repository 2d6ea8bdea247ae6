/*
 * Takes a deep-link string and stores its driver_hash query parameter under the referral_code
 * preference key. Empty links, as StringUtils.isEmpty judges them, return before anything is
 * logged or written.
 */
package app.di11;

import android.net.Uri;

import app.common.ValueSetter;
import logging.AppLogger;
import app.prefs.KeyValueStorage;
import text.StringUtils;

public class DeepLinkReferralListener implements ValueSetter<String> {
  public final KeyValueStorage preferences;

  public DeepLinkReferralListener(KeyValueStorage preferences) {
    this.preferences = preferences;
  }

  @Override
  public void setValue(String deepLink) {
    if (StringUtils.isEmpty(deepLink)) return;

    AppLogger.INSTANCE.debug("deepLink : %s", deepLink);

    String referralCode = "";
    if (!StringUtils.isEmpty(deepLink)) {
      referralCode = Uri.parse(deepLink).getQueryParameter("driver_hash");
      // A link without driver_hash makes getQueryParameter return null. That case and an empty
      // value are both stored as an empty string, replacing any earlier code.
      if (referralCode == null || StringUtils.isEmpty(referralCode)) referralCode = "";
    }

    preferences.putString("referral_code", referralCode);
  }
}
