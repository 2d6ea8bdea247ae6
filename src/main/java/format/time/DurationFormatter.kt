package format.time

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

object DurationFormatter {

    private val dayTimeFormat = SimpleDateFormat("d H:mm:ss", Locale.ROOT)

    private val hourTimeFormat = SimpleDateFormat("H:mm:ss", Locale.ROOT)

    private val minuteTimeFormat = SimpleDateFormat("m:ss", Locale.ROOT)

    fun formatElapsed(timeInSeconds: Int): String {
        // Seconds become MM:SS, or H:MM:SS from one hour on; for example, 65 gives 01:05 and 3725
        // gives 1:02:05.
        return DateUtils.formatElapsedTime(timeInSeconds.toLong())
    }

}
