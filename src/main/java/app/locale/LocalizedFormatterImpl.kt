/*
 * Builds date formatters tied to the locale from LocaleSource, which is read again on every call.
 * The threeten formatter is returned unchanged when its locale already matches; both
 * SimpleDateFormat methods always construct a new instance.
 */
package app.locale

import org.threeten.bp.format.DateTimeFormatter as a_2
import java.text.SimpleDateFormat

class LocalizedFormatterImpl(
    private val localeSource: LocaleSource
) : LocalizedFormatter {

    override fun localize(formatter: a_2): a_2 {
        val locale = localeSource.locale
        return if (formatter.locale != locale) {
            // Copies every other field unchanged and swaps only the locale.
            formatter.withLocale(locale)
        } else {
            formatter
        }
    }

    override fun localize(simpleDateFormat: SimpleDateFormat): SimpleDateFormat {
        // Only the pattern carries over; the new instance starts with default settings such as
        // time zone, not those of the passed format.
        return SimpleDateFormat(simpleDateFormat.toPattern(), localeSource.locale)
    }

    override fun execute(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, localeSource.locale)
    }
}
