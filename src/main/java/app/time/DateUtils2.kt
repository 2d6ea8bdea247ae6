package app.time

import java.util.Calendar

import ru.zennomex.driver.api.v1.entity.offer.UnixTime

object DateUtils2 {

    /**
     * Compares only day of month and month, never the year. When the months differ, cal2 is taken
     * to be in the month right after cal1. For example, Jan 30 to Feb 1 gives 1 + (31 - 30) = 2.
     */
    fun dayDifference(cal1: Calendar, cal2: Calendar): Int {
        val day1 = cal1.get(Calendar.DAY_OF_MONTH)
        val month1 = cal1.get(Calendar.MONTH)
        val day2 = cal2.get(Calendar.DAY_OF_MONTH)
        val month2 = cal2.get(Calendar.MONTH)
        return if (month1 == month2) {
            day2 - day1
        } else {
            day2 + (cal1.getActualMaximum(Calendar.DAY_OF_MONTH) - day1)
        }
    }


    fun now(): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
    }

    fun isDayAfterTomorrow(time: UnixTime): Boolean {
        // Counts calendar days from now, not 24-hour spans, so any time on the second date counts.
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
            // Fractions of a millisecond are cut off, so 1.5 s becomes 1500 ms.
            timeInMillis = (seconds * 1000).toLong()
        }
    }

}
