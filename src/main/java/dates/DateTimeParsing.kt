package dates

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

/** An ISO-8601 date-time, with or without an offset ("2024-05-01T14:05:00+03:00"); null when the text is not one. */
fun parseDateTime(text: String): TemporalAccessor? =
    runCatching { DateTimeFormatter.ISO_DATE_TIME.parse(text) }.getOrNull()
