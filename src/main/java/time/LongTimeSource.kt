/*
 * Measures elapsed time from System.nanoTime(), returned in the raw encoding Duration2 reads.
 * markNow records the current reading with offset 0. Each later call to ElapsedMark.a() reads the
 * clock again, picks nanosecond or millisecond form for the difference, then adds the offset by
 * unit bit. A subclass supplies the unit the difference is read in.
 */
package time

abstract class LongTimeSource(val unit: kotlin.time.DurationUnit) {

    open fun markNow(): kn.f_2 = ElapsedMark(System.nanoTime(), this, 0L)

    class ElapsedMark(
        val startNanos: Long,
        val source: LongTimeSource,
        private val offset: Long
    ) : kn.f_2() {

        // elapsed time since the mark plus the offset, as a raw duration value
        override fun a(): Long {
            // Subtracting readings keeps the difference correct even if nanoTime wraps.
            val elapsed = System.nanoTime() - startNanos
            val sourceUnit = source.unit
            // 4611686018426999999 matches the nanosecond bound used when summing below.
            val maxValue = com.google.gson.internal.c_2.p(4611686018426999999L, kotlin.time.DurationUnit.NANOSECONDS, sourceUnit)
            var result = if (elapsed in -maxValue..maxValue) {
                lk.m_2.n(com.google.gson.internal.c_2.p(elapsed, sourceUnit, kotlin.time.DurationUnit.NANOSECONDS))
            } else {
                lk.m_2.m(
                    com.google.gson.internal.c_2.o(elapsed, sourceUnit, kotlin.time.DurationUnit.MILLISECONDS)
                        .coerceIn(-4611686018427387903L, 4611686018427387903L)
                )
            }
            if (Duration2.isInfinite(result)) {
                // The signs differ exactly when the xor of the raw values is negative.
                if (Duration2.isInfinite(offset) && (offset xor result) < 0L) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
            } else if (Duration2.isInfinite(offset)) {
                result = offset
            } else {
                val resultFlag = result.toInt() and 1
                // From markNow the offset is raw 0, which is nanosecond form. A nanosecond result
                // therefore sums to itself, while a millisecond result goes to addMixedRanges with
                // 0.
                if (resultFlag == (offset.toInt() and 1)) {
                    val sum = (result shr 1) + (offset shr 1)
                    result = if (Duration2.isInNanos(result)) {
                        if (sum in -4611686018426999999L until 4611686018427000000L) {
                            lk.m_2.n(sum)
                        } else {
                            // Dividing by 1000000 drops the sub-millisecond part.
                            lk.m_2.m(sum / 1000000)
                        }
                    } else if (sum in -4611686018426L until 4611686018427L) {
                        // A small enough millisecond sum is promoted to nanoseconds; for example,
                        // 3 becomes 3000000.
                        lk.m_2.n(sum * 1000000)
                    } else {
                        lk.m_2.m(sum.coerceIn(-4611686018427387903L, 4611686018427387903L))
                    }
                } else if (resultFlag == 1) {
                    // addMixedRanges takes the millisecond magnitude first, so the arguments swap
                    // with whichever side has the bit set.
                    result = Duration2.addMixedRanges(result shr 1, offset shr 1)
                } else {
                    result = Duration2.addMixedRanges(offset shr 1, result shr 1)
                }
            }
            return result
        }

    }

}
