/*
 * Chooses the locale provider once, when the object initializes: the LocaleList-based one on API
 * 24 (N) and above, otherwise the single-default legacy one.
 */
package locale2

import android.os.Build

object LocaleProviderHolder {

    val provider: LocaleProvider =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ListLocaleProvider()
        } else {
            LegacyLocaleProvider()
        }
}
