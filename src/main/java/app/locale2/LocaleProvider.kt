/*
 * Declares a contract for reading the current Locale and for getting or setting its Language
 * config.
 */
package app.locale2

import java.util.Locale
import locale.Language

interface LocaleProvider {
    fun getLocale(): Locale
    fun setLocaleConfig(config: Language)
    fun getLocaleConfig(): Language
}
