/*
 * Adapts java.util.Locale to PlatformLocale, reporting its BCP 47 language tag, such as "en-US".
 */
package locale2

import java.util.Locale

class JavaLocale(
    val locale: Locale
) : PlatformLocale {
    override val languageTag: String
        get() = locale.toLanguageTag()
}
