/*
 * Represents a time span as a signed count of milliseconds, with factories from larger units, unit
 * getters, arithmetic operators, ordering and a clock-style text form. The factories convert
 * through TimeUnit, which saturates at the Long limits instead of overflowing, while the operators
 * work on the raw Long. As a data class, two values are equal exactly when their millisecond
 * counts match, which agrees with compareTo.
 */
package ru.alneria.sdk

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Период времени
 */
public data class Duration(
    internal val value: Long,
) : Comparable<Duration> {

    public val inMilliseconds: Long
        get() = value

    /**
     * TimeUnit conversions truncate toward zero, so 1999 ms gives 1 and -1999 ms gives -1; the
     * same holds for the getters below.
     */
    public val inSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(value)

    public val inMinutes: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(value)

    public val inHours: Long
        get() = TimeUnit.MILLISECONDS.toHours(value)

    public val inDays: Long
        get() = TimeUnit.MILLISECONDS.toDays(value)

    public companion object {
        /**
         * Нулевой период времени
         */
        @JvmField
        public val ZERO: Duration = Duration(0)

        /**
         * Создать период времени из количества миллисекунд
         */
        @JvmStatic
        public fun ofMilliseconds(milliseconds: Long): Duration = Duration(milliseconds)

        /**
         * Создать период времени из количества секунд
         */
        @JvmStatic
        public fun ofSeconds(seconds: Long): Duration = Duration(TimeUnit.SECONDS.toMillis(seconds))

        /**
         * Создать период времени из количества минут
         */
        @JvmStatic
        public fun ofMinutes(minutes: Long): Duration = Duration(TimeUnit.MINUTES.toMillis(minutes))

        /**
         * Создать период времени из количества часов
         */
        @JvmStatic
        public fun ofHours(hours: Long): Duration = Duration(TimeUnit.HOURS.toMillis(hours))

        /**
         * Создать период времени из количества дней
         */
        @JvmStatic
        public fun ofDays(days: Long): Duration = Duration(TimeUnit.DAYS.toMillis(days))
    }

    public operator fun plus(other: Duration): Duration {
        return Duration(value + other.value)
    }

    public operator fun minus(other: Duration): Duration {
        return Duration(value - other.value)
    }

    public operator fun times(scale: Int): Duration {
        return Duration(value * scale)
    }

    /**
     * Rounds to the nearest millisecond, so 1000 ms times 1.5 gives 1500 and 3 ms times 0.5 gives
     * 2, since roundToLong rounds ties up; a NaN product throws.
     */
    public operator fun times(scale: Double): Duration {
        return Duration((value * scale).roundToLong())
    }

    /**
     * Integer division truncates toward zero, and a zero scale throws ArithmeticException.
     */
    public operator fun div(scale: Int): Duration {
        return Duration(value / scale)
    }

    public operator fun div(scale: Double): Duration {
        return Duration((value / scale).roundToLong())
    }

    override operator fun compareTo(other: Duration): Int {
        return when {
            value < other.value -> -1
            value == other.value -> 0
            else -> 1
        }
    }

    override fun toString(): String {
        // Splits the absolute value into whole hours, minutes and seconds plus the leftover
        // milliseconds; hours are not wrapped at 24, so 100 hours prints as 100:00:00.
        val value = abs(this.value)
        val hourCount = TimeUnit.MILLISECONDS.toHours(value)
        var msec = value - TimeUnit.HOURS.toMillis(hourCount)
        val minuteCount = TimeUnit.MILLISECONDS.toMinutes(msec)
        msec -= TimeUnit.MINUTES.toMillis(minuteCount)
        val secondCount = TimeUnit.MILLISECONDS.toSeconds(msec)
        msec -= TimeUnit.SECONDS.toMillis(secondCount)

        // Milliseconds are appended only when nonzero, and the sign comes from the original value:
        // -3723004 ms becomes 01:02:03.004, then -01:02:03.004.
        return buildString {
            append("%02d:%02d:%02d".format(hourCount, minuteCount, secondCount))
            if (msec != 0L) {
                append(".")
                append("%03d".format(msec))
            }
        }.let {
            buildString {
                if (this@Duration.value < 0) append("-")
                append(it)
            }
        }
    }
}
