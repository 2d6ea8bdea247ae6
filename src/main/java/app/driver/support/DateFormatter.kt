/*
 * Formats an order's collection timestamp as time only, or as day.month and time. The result is an
 * empty string when the timestamp or its date conversion is null.
 */
package app.driver.support

import java.text.SimpleDateFormat
import java.util.Locale
import ru.zennomex.driver.api.v1.entity.offer.Order

object DateFormatter {
    val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
    val dateTimeFormat = SimpleDateFormat("dd.MM HH:mm", Locale.ROOT)

    fun formatTime(order: Order): String = order.collDateTs?.toDate()?.let { timeFormat.format(it) } ?: ""
    fun formatDateTime(order: Order): String = order.collDateTs?.toDate()?.let { dateTimeFormat.format(it) } ?: ""
}
