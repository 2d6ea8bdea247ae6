/*
 * Holds four SimpleDateFormat patterns in the Russian locale; each is built on first access of its
 * value and then reused.
 */
package date.format

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormats {

    val minuteSecondFormat = lazy { SimpleDateFormat("m:ss", Locale("ru")) }
    val timeFormat = lazy { SimpleDateFormat("H:mm:ss", Locale("ru")) }
    val dayTimeFormat = lazy { SimpleDateFormat("d H:mm:ss", Locale("ru")) }
    /**
     * kk counts hours from 1 to 24, so midnight shows as 24:00, while H in timeFormat shows
     * 0:00:00.
     */
    val hourMinuteFormat = lazy { SimpleDateFormat("kk:mm", Locale("ru")) }
}
