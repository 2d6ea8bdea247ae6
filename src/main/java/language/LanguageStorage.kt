/*
 * Stores the chosen Language by name under CURRENT_LANGUAGE_KEY. setLocaleConfig sets the default
 * Locale and saves the name. getLocale and getLocaleConfig read the name back, passing
 * Language.DEFAULT.name as the fallback to resolve.
 */
package language

import app.locale2.LocaleProvider
import app.prefs.KeyValueStorage
import java.util.Locale
import locale.Language

class LanguageStorage(
    private val storage: KeyValueStorage
) : LocaleProvider {

    /**
     * Builds the Locale from the stored Language's code, not from the stored name itself.
     */
    override fun getLocale(): Locale = Locale(
        Language.valueOf(
            storage.resolve(
                "CURRENT_LANGUAGE_KEY",
                Language.DEFAULT.name
            )
        ).code
    )

    override fun setLocaleConfig(language: Language) {
        val locale = Locale(language.code)
        // The default locale changes on every call, whether or not storage is written below.
        Locale.setDefault(locale)
        // An empty fallback makes a first save always differ, so it writes. Saving the language
        // already stored, for example, skips the commit.
        val languageValue = storage.resolve("CURRENT_LANGUAGE_KEY", "")
        if (languageValue != language.name) {
            storage.putStringWithCommit("CURRENT_LANGUAGE_KEY", language.name, true)
        }
    }

    override fun getLocaleConfig() : Language {
        return Language.valueOf(
            storage.resolve(
                "CURRENT_LANGUAGE_KEY",
                Language.DEFAULT.name
            )
        )
    }
}
