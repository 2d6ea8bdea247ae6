package ru.alneria.sdk

/**
 * Время в формате: день недели, часы, минуты, секунды.
 */
public data class WeekTime(
    val weekDay: WeekDay,
    val time: DayTime
) {
    override fun toString(): String {
        return "" + weekDay + ", time=" + time + ")"
    }

    public companion object
}
