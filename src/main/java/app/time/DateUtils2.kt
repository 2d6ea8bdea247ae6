/*
 * Helpers that compare a Unix-seconds timestamp with the current time in whole local calendar
 * days. Each calendar's instant is shifted by its own zone and DST offsets and then floor-divided
 * by the length of a day in milliseconds.
 */
package app.time

import java.util.Calendar

import ru.zennomex.driver.api.v1.entity.offer.UnixTime

object DateUtils2 {

    /**
     * Counts whole calendar days from cal1's date to cal2's date, with months and years included.
     * For example, Jan 30 to Feb 1 gives 2.
     */
    fun dayDifference(cal1: Calendar, cal2: Calendar): Int {
        return (localDayIndex(cal2) - localDayIndex(cal1)).toInt()
    }

    private fun localDayIndex(cal: Calendar): Long {
        val offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
        // floorDiv keeps instants before the epoch on the correct day: -1 ms maps to day -1, not
        // 0.
        return Math.floorDiv(cal.timeInMillis + offset, 86_400_000L)
    }


    fun now(): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
    }

    fun isDayAfterTomorrow(time: UnixTime): Boolean {
        // Timestamps in the past give a negative difference, so none of the three checks match
        // them.
        return dayDifference(now(), calendarFromSeconds(time.seconds)) == 2
    }

    fun isToday(time: UnixTime): Boolean {
        return dayDifference(now(), calendarFromSeconds(time.seconds)) == 0
    }

    fun isTomorrow(time: UnixTime): Boolean {
        return dayDifference(now(), calendarFromSeconds(time.seconds)) == 1
    }

    fun calendarFromSeconds(seconds: Double): Calendar {
        return Calendar.getInstance().apply {
            // Fractions below a millisecond are truncated toward zero.
            timeInMillis = (seconds * 1000).toLong()
        }
    }

}
