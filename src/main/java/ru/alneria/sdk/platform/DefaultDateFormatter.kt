/*
 * Formats a 1-based month and a day as "d MMMM" in the given language. For example, month 3, day 5
 * becomes calendar month 2 and prints "5 March" in English.
 */
package ru.alneria.sdk.platform

import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class DefaultDateFormatter: PlatformDateFormatter {
    override fun format(month: Int, day: Int, language: String): String {
        val formatter = java.text.SimpleDateFormat("d MMMM", Locale(language))
        val calendar = GregorianCalendar()
        calendar.set(0, month - 1, day)
        return formatter.format(calendar.time)
    }
}
