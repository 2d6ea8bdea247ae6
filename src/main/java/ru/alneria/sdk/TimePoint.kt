package ru.alneria.sdk

import java.util.Calendar

/**
 * Момент времени.
 *
 * @property timeFromEpoch Метка времени (количество времени, прошедшее с [EPOCH]).
 */
public data class TimePoint(
    public val timeFromEpoch: Duration
) : Comparable<TimePoint> {
    private constructor(value: Long) : this(Duration(value))

    private val value: Long get() = timeFromEpoch.value

    override fun compareTo(other: TimePoint): Int {
        return timeFromEpoch.compareTo(other.timeFromEpoch)
    }

    /**
     * Получеить разницу между двумя моментами времени.
     *
     * @param other Вычитаемый момент времени.
     * @return Результат операции.
     */
    public operator fun minus(other: TimePoint): Duration {
        return timeFromEpoch - other.timeFromEpoch
    }

    /**
     * Отнять переданную продолжительность от момента времени.
     *
     * @param duration Вычитаемая продолжительность.
     * @return Новый момент времени.
     */
    public operator fun minus(duration: Duration): TimePoint {
        return TimePoint(timeFromEpoch - duration)
    }

    /**
     * Добавить к моменту времени переданную продолжительность
     *
     * @param duration Добавляемая продолжительность.
     * @return Новый момент времени.
     */
    public operator fun plus(duration: Duration): TimePoint {
        return TimePoint(timeFromEpoch + duration)
    }

    override fun toString(): String {
        return "TimePoint($timeFromEpoch)"
    }

    public companion object {
        /**
         * Эпоха.
         */
        @JvmField
        public val EPOCH: TimePoint = TimePoint(Duration.ZERO)

        /**
         * Бесконечность.
         */
        @JvmField
        public val INFINITY: TimePoint = TimePoint.ofEpochMilliseconds(Long.MAX_VALUE)

        /**
         * Создать момент времени на основе количества миллисекунд, прошедших с Эпохи.
         *
         * @param milliseconds Количество миллисекунд, прошедших с Эпохи (с 1 января 1970 00:00).
         * @return Момент времени.
         */
        @JvmStatic
        public fun ofEpochMilliseconds(milliseconds: Long): TimePoint {
            return TimePoint(milliseconds.milliseconds)
        }

        /**
         * Создать момент времени на основе количества секунд, прошедших с Эпохи.
         *
         * @param seconds Количество секунд, прошедших с Эпохи (с 1 января 1970 00:00).
         * @return Момент времени.
         */
        @JvmStatic
        public fun ofEpochSeconds(seconds: Long): TimePoint {
            return TimePoint(seconds.seconds)
        }

        /**
         * Создать момент времени на основе количества минут, прошедших с Эпохи.
         *
         * @param minutes Количество минут, прошедших с Эпохи (с 1 января 1970 00:00).
         * @return Момент времени.
         */
        @JvmStatic
        public fun ofEpochMinutes(minutes: Long): TimePoint {
            return TimePoint(minutes.minutes)
        }

        /**
         * Создать момент времени на основе количества часов, прошедших с Эпохи.
         *
         * @param hours Количество часов, прошедших с Эпохи (с 1 января 1970 00:00).
         * @return Момент времени.
         */
        @JvmStatic
        public fun ofEpochHours(hours: Long): TimePoint {
            return TimePoint(hours.hours)
        }

        /**
         * Создать момент времени на основе количества дней, прошедших с Эпохи.
         *
         * @param days Количество дней, прошедших с Эпохи (с 1 января 1970 00:00).
         * @return Момент времени.
         */
        @JvmStatic
        public fun ofEpochDays(days: Long): TimePoint {
            return TimePoint(days.days)
        }

        /**
         * Получить текущий момент времени.
         *
         * @return Текущий момент времени.
         */
        @JvmStatic
        public fun now(): TimePoint {
            val calendar = Calendar.getInstance()
            return TimePoint(Duration(calendar.timeInMillis))
        }
    }
}
