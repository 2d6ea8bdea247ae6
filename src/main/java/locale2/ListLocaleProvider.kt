/*
 * Supplies the user's ordered locale preferences from android.os.LocaleList, wrapping each entry
 * as a JavaLocale, and parses tags with Locale.forLanguageTag.
 */
package locale2

import android.os.LocaleList
import java.util.Locale

class ListLocaleProvider : LocaleProvider {
    /**
     * Builds a new list on every read and keeps LocaleList's order, so index 0 stays the most
     * preferred locale.
     */
    override val locales: List<PlatformLocale>
        get() =
            LocaleList.getDefault().let { localeList ->
                mutableListOf<PlatformLocale>().also { result ->
                    for (position in 0 until localeList.size()) {
                        result.add(JavaLocale(localeList[position]))
                    }
                }
            }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}
