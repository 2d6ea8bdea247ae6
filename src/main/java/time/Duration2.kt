/*
 * Reads raw Long durations and turns them into text such as "1d 0h 0m 5s" or "1.5ms". The
 * companion reads the unit with isInNanos and the magnitude with shr 1, and keeps two sentinels
 * for infinity. format calls toLong for each calendar part, then appendFractional for the
 * sub-second tail. LongTimeSource uses addMixedRanges to add a millisecond magnitude to a
 * nanosecond one.
 */
package time

class Duration2 : Comparable<Duration2> {

    // every instance stands for a zero duration
    override fun compareTo(other: Duration2): Int = 0

    override fun equals(other: Any?): Boolean = other is Duration2

    override fun hashCode(): Int = 0

    /**
     * Always "0s", since format returns early for 0.
     */
    override fun toString(): String = format(0L)

    // Raw values keep the magnitude shifted left by one bit; the lowest bit is
    // clear for nanoseconds and set for milliseconds.
    companion object {

        // Built by lk.m_2.m from ±4611686018427387903, the same bound that millisecond results are
        // clamped to; toLong maps these two to Long.MAX_VALUE and Long.MIN_VALUE.
        val INFINITE: Long = lk.m_2.m(4611686018427387903L)

        val NEG_INFINITE: Long = lk.m_2.m(-4611686018427387903L)

        fun addMixedRanges(thisMillis: Long, otherNanos: Long): Long {
            // Division truncates toward zero: 2500000 gives 2, and -2500000 gives -2.
            val otherMillis = otherNanos / 1000000
            val resultMillis = thisMillis + otherMillis
            // The upper bound, 4611686018427 ms times 1000000, is 4611686018427000000, which is
            // under 4611686018427387903, so sums inside this range fit at nanosecond precision.
            // For example, thisMillis 5 plus otherNanos 2500000 gives resultMillis 7 and takes
            // this branch.
            return if (resultMillis in -4611686018426L until 4611686018427L) {
                val otherNanoRemainder = otherNanos - lk.m_2.c(otherMillis)
                lk.m_2.n(lk.m_2.c(resultMillis) + otherNanoRemainder)
            } else {
                // Outside the range, precision drops to milliseconds, clamped to the magnitude
                // INFINITE is built from.
                lk.m_2.m(resultMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        fun appendFractional(
            builder: StringBuilder,
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            unit: String,
            isoZeroes: Boolean
        ) {
            builder.append(whole)
            if (fractional != 0) {
                builder.append('.')
                val fractionalString = fractional.toString().padStart(fractionalSize, '0')
                var lastNonZero = -1
                for (index in fractionalString.length - 1 downTo 0) {
                    if (fractionalString[index] != '0') {
                        lastNonZero = index
                        break
                    }
                }
                val nonZeroDigits = lastNonZero + 1
                // Example: with size 9, fractional 500000000 keeps one digit, so whole 1 with "s"
                // gives "1.5s". Fractional 123400000 has 4 significant digits, and (4+2)/3*3 = 6
                // gives "123400". format always passes false for isoZeroes.
                if (!isoZeroes && nonZeroDigits < 3) {
                    builder.append(fractionalString, 0, nonZeroDigits)
                } else {
                    // round the digit count up to whole groups of three
                    builder.append(fractionalString, 0, (nonZeroDigits + 2) / 3 * 3)
                }
            }
            builder.append(unit)
        }

        fun isInfinite(value: Long): Boolean = value == INFINITE || value == NEG_INFINITE

        // The low bit picks the stored unit, which is handed to com.google.gson.internal.c_2.o
        // with the magnitude and the requested unit.
        fun toLong(value: Long, unit: kotlin.time.DurationUnit): Long = when (value) {
            INFINITE -> Long.MAX_VALUE
            NEG_INFINITE -> Long.MIN_VALUE
            else -> com.google.gson.internal.c_2.o(
                value shr 1,
                if (isInNanos(value)) kotlin.time.DurationUnit.NANOSECONDS else kotlin.time.DurationUnit.MILLISECONDS,
                unit
            )
        }

        fun format(value: Long): String {
            if (value == 0L) return "0s"
            if (value == INFINITE) return "Infinity"
            if (value == NEG_INFINITE) return "-Infinity"
            var duration = value
            val negative = isNegative(duration)
            val builder = StringBuilder()
            if (negative) {
                builder.append('-')
            }
            if (isNegative(duration)) {
                // Negates the magnitude while keeping the unit bit: raw -6 (bit 0) becomes 6, and
                // raw -5 (bit 1) becomes 7.
                duration = (duration.toInt() and 1).toLong() + ((-(duration shr 1)) shl 1)
            }
            val days = toLong(duration, kotlin.time.DurationUnit.DAYS)
            val hours = if (isInfinite(duration)) 0 else (toLong(duration, kotlin.time.DurationUnit.HOURS) % 24).toInt()
            val minutes = if (isInfinite(duration)) 0 else (toLong(duration, kotlin.time.DurationUnit.MINUTES) % 60).toInt()
            val seconds = if (isInfinite(duration)) 0 else (toLong(duration, kotlin.time.DurationUnit.SECONDS) % 60).toInt()
            val nanoseconds = if (isInfinite(duration)) {
                0
            } else {
                (if ((duration.toInt() and 1) == 1) {
                    lk.m_2.c((duration shr 1) % 1000)
                } else {
                    (duration shr 1) % 1000000000
                }).toInt()
            }
            val hasDays = days != 0L
            val hasHours = hours != 0
            val hasMinutes = minutes != 0
            val hasSeconds = seconds != 0 || nanoseconds != 0
            var components = 0
            if (hasDays) {
                builder.append(days)
                builder.append('d')
                components = 1
            }
            // Hours and minutes print as zero between a larger and a smaller part, so no gap
            // appears: 1 day and 5 seconds give "1d 0h 0m 5s", while 2 hours alone give "2h".
            if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
                if (components++ > 0) {
                    builder.append(' ')
                }
                builder.append(hours)
                builder.append('h')
            }
            if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
                if (components++ > 0) {
                    builder.append(' ')
                }
                builder.append(minutes)
                builder.append('m')
            }
            if (hasSeconds) {
                if (components++ > 0) {
                    builder.append(' ')
                }
                // A lone sub-second value picks the largest fitting unit: 1500000 ns prints
                // "1.5ms", 2500 ns prints "2.5us", and 999 ns prints "999ns". When a larger part
                // exists, the tail goes on seconds, as in "1m 0.5s".
                if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                    if (nanoseconds >= 1000000) {
                        appendFractional(builder, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false)
                    } else if (nanoseconds >= 1000) {
                        appendFractional(builder, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)
                    } else {
                        builder.append(nanoseconds)
                        builder.append("ns")
                    }
                } else {
                    appendFractional(builder, seconds, nanoseconds, 9, "s", false)
                }
            }
            // Several parts are wrapped after the sign, as in "-(1h 30m)", while a single part
            // stays "-5s".
            if (negative && components > 1) {
                builder.insert(1, '(').append(')')
            }
            return builder.toString()
        }

        fun isInNanos(value: Long): Boolean = (value.toInt() and 1) == 0

        fun isNegative(value: Long): Boolean = value < 0L

    }

}
