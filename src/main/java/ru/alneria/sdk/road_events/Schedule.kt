/*
 * Holds optional start and finish times together with a list of weekly time intervals.
 */
package ru.alneria.sdk.road_events

import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.WeekTimeInterval

public data class Schedule(
    val startTime: TimePoint?,
    val finishTime: TimePoint?,
    val weekTimeIntervals: List<WeekTimeInterval>
) {
    public companion object
}
