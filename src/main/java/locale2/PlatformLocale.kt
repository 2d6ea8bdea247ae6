package locale2

/**
 * A platform's locale, seen only through its BCP 47 language tag (JavaLocale wraps java.util.Locale).
 */
interface PlatformLocale {
    val languageTag: String
}
