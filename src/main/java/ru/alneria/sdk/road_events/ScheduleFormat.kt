/*
 * Chooses one concrete time span of a Schedule and formats it for display. getIntervalToShowInCard
 * turns the weekly intervals into dated spans around the calendar week of now through
 * toTimeIntervals. It then clips them to the start and finish bounds and prefers the span
 * containing now, else the next one to start. toUiString runs this for the current time and
 * renders the result with DateUtils.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.GregorianCalendar
import ru.alneria.sdk.R
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.WeekTime
import ru.alneria.sdk.WeekTimeInterval
import ru.alneria.sdk.max
import ru.alneria.sdk.min

/**
 * Adding weeks through the calendar keeps the local wall-clock time, even across a daylight-saving
 * change.
 */
private fun TimePoint.addWeeks(count: Int) = toCalendar().apply {
    add(Calendar.WEEK_OF_YEAR, count)
}.toTimePoint()

/**
 * Both ends count as inside, so a span whose start equals now is already current.
 */
private operator fun Pair<TimePoint, TimePoint>.contains(point: TimePoint): Boolean =
    point >= this.first && point <= this.second

public fun Schedule.getIntervalToShowInCard(now: TimePoint): Pair<TimePoint, TimePoint>? {
    if (startTime == null && finishTime == null) return null

    // Missing bounds become EPOCH and INFINITY, which toUiString later recognises as open ends.
    val defaultInterval = (startTime ?: TimePoint.EPOCH) to (finishTime ?: TimePoint.INFINITY)
    if (weekTimeIntervals.isEmpty()) return defaultInterval

    val timeIntervals = weekTimeIntervals.toTimeIntervals(now).mapNotNull { timeInterval ->
        timeInterval.intersection(defaultInterval)
    }

    // A span containing now wins; otherwise the earliest span starting at or after now is used; if
    // every span has already ended, the result is null.
    timeIntervals.firstOrNull { it.contains(now) }?.let { return it }
    timeIntervals.filter { it.first >= now }.minByOrNull { it.first }?.let { return it }

    return null
}

private fun Pair<TimePoint, TimePoint>.intersection(
    other: Pair<TimePoint, TimePoint>
): Pair<TimePoint, TimePoint>? {
    // Overlap must be strict, so spans that only touch, such as one ending exactly where the other
    // starts, give null.
    return if (second > other.first && first < other.second) {
        max(first, other.first) to min(second, other.second)
    } else {
        null
    }
}

private fun TimePoint.toCalendar(): Calendar {
    val calendar = GregorianCalendar()
    calendar.timeInMillis = timeFromEpoch.inMilliseconds
    return calendar
}

public fun List<WeekTimeInterval>.toTimeIntervals(now: TimePoint): List<Pair<TimePoint, TimePoint>> {
    val result = ArrayList<Pair<TimePoint, TimePoint>>(size + 1)

    for (interval in this) {
        val first = interval.startTime.toTimePoint(now)
        val second = interval.finishTime.toTimePoint(now)
        // When the finish falls earlier in the week than the start, as with Saturday 22:00 to
        // Monday 06:00, the interval wraps the week boundary, so both the occurrence begun last
        // week and the one ending next week are kept.
        if (first <= second) {
            result += first to second
        } else {
            result += first.addWeeks(-1) to second // interval which started one week ago
            result += first to second.addWeeks(1) // current interval
        }
    }

    return result
}

/**
 * Moves now to the given weekday and time within its own calendar week, zeroing seconds; ordinal 0
 * maps to Calendar.SUNDAY, which is 1.
 */
private fun WeekTime.toTimePoint(now: TimePoint): TimePoint {
    val time = time
    return now.toCalendar().apply {
        set(Calendar.DAY_OF_WEEK, weekDay.ordinal + 1)
        set(Calendar.HOUR_OF_DAY, time.hours.toInt())
        set(Calendar.MINUTE, time.minutes.toInt())
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.toTimePoint()
}

private fun Calendar.toTimePoint(): TimePoint = TimePoint.ofEpochMilliseconds(timeInMillis)

public fun Schedule.toUiString(context: Context): String? {
    val format: (TimePoint) -> String = { time ->
        DateUtils.formatDateTime(
            context,
            time.timeFromEpoch.inMilliseconds,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
    }
    // Yields null when there is no span to show.
    return getIntervalToShowInCard(TimePoint.now())?.let { (start, finish) ->
        when {
            finish == TimePoint.INFINITY -> {
                context.getString(R.string.dgis_road_event_from, format(start))
            }

            start == TimePoint.EPOCH -> {
                context.getString(R.string.dgis_road_event_until, format(finish))
            }

            else -> {
                DateUtils.formatDateRange(
                    context,
                    start.timeFromEpoch.inMilliseconds,
                    finish.timeFromEpoch.inMilliseconds,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                )
            }
        }
    }
}
