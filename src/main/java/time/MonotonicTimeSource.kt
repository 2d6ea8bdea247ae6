package time

/**
 * Readings come from System.nanoTime(), so marks are unaffected by wall-clock changes.
 */
object MonotonicTimeSource : LongTimeSource(kn.d_2.NANOSECONDS) {

    override fun toString() = "TimeSource(System.nanoTime())"

}
