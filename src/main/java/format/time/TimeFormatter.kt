/*
 * Formats a date as HH:mm if it falls today, else as dd.MM HH:mm, in the device's default time
 * zone.
 */
package format.time

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    private val shortTimeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

    private val fullTimeFormat = SimpleDateFormat("dd.MM HH:mm", Locale.ROOT)

    fun formatTime(date: Date): String {
        // DateUtils.isToday judges today by local device time.
        val format =
            if (DateUtils.isToday(date.time)) shortTimeFormat
            else fullTimeFormat
        return format.format(date)
    }

}
