package session

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats an epoch-millisecond time as the analytics events send it. */
object SessionDateFormatter {
    fun formatDateTime(time: Long): String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(Date(time))
}
