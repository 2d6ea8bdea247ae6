package ru.alneria.sdk

/**
 * Интервал между двумя позициями в неделе [WeekTime]
 */
public data class WeekTimeInterval(
    val startTime: WeekTime,
    val finishTime: WeekTime
) {
    public companion object
}
