/*
 * Supplies locales where only one default exists: the list holds just Locale.getDefault(), rebuilt
 * on each read, and tags are parsed by Locale.forLanguageTag.
 */
package locale2

import java.util.Locale

class LegacyLocaleProvider : LocaleProvider {
    override val locales: List<PlatformLocale>
        get() = Locale.getDefault().let { listOf(JavaLocale(it)) }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}
