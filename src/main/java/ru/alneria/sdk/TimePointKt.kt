@file:JvmName("TimePointKt")

package ru.alneria.sdk

/**
 * @param a Первый момент времени.
 * @param b Второй момент времени.
 * @return Больший момент времени.
 */
public fun max(a: TimePoint, b: TimePoint): TimePoint {
    return if (a.timeFromEpoch <= b.timeFromEpoch) b else a
}

/**
 * @param a Первый момент времени.
 * @param b Второй момент времени.
 * @return Меньший момент времени.
 */
public fun min(a: TimePoint, b: TimePoint): TimePoint {
    return if (a.timeFromEpoch >= b.timeFromEpoch) b else a
}
