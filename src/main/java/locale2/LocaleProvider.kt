package locale2

/**
 * Abstraction for listing the device's locales and parsing language tags into PlatformLocale
 * values.
 */
interface LocaleProvider {
    val locales: List<PlatformLocale>
    fun forLanguageTag(languageTag: String): PlatformLocale
}
