package format.time

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DurationFormatter {

    private val dayTimeFormat = SimpleDateFormat("d H:mm:ss", Locale.ROOT)

    private val hourTimeFormat = SimpleDateFormat("H:mm:ss", Locale.ROOT)

    private val minuteTimeFormat = SimpleDateFormat("m:ss", Locale.ROOT)

    /** A duration in milliseconds as m:ss under an hour, else H:mm:ss, e.g. 45000 gives 0:45. */
    @JvmStatic
    fun format(millis: Long): String {
        val format = if (millis < DateUtils.HOUR_IN_MILLIS) minuteTimeFormat else hourTimeFormat
        // Formatted in UTC, so the duration is not shifted by the device's time zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        val days = millis / DateUtils.DAY_IN_MILLIS
        return (if (days > 0) "$days " else "") + format.format(Date(millis))
    }

    fun formatElapsed(timeInSeconds: Int): String {
        // Seconds become MM:SS, or H:MM:SS from one hour on; for example, 65 gives 01:05 and 3725
        // gives 1:02:05.
        return DateUtils.formatElapsedTime(timeInSeconds.toLong())
    }

}
