/*
 * Singleton time source that reads System.nanoTime() in NANOSECONDS.
 */
package time

object MonotonicTimeSource : LongTimeSource(kotlin.time.DurationUnit.NANOSECONDS) {

    override fun toString() = "TimeSource(System.nanoTime())"

}
