/*
 * A scheduled task whose mode sets its delay, type and special flag. Mode 1 waits one second, has
 * type 6 and is always special. Mode 0 has no delay and type 1.
 */
package app.ride.timer

import fentenor.FenteNorItem

open class IntervalTask(
    enabled: Boolean = false,
    internal var mode: Int = 0
) : ScheduledTask(enabled) {

    override fun getDelayMillis(): Long = when (mode) {
        Mode.SECOND -> 1_000
        else -> 0
    }

    override fun getType(): Int = when (mode) {
        Mode.NANO -> 1
        else -> 6
    }

    override fun isSpecialTask(): Boolean = when (mode) {
        Mode.SECOND -> true
        else -> this is FenteNorItem.Nested
    }

    private object Mode {

        const val NANO = 0

        const val SECOND = 1
    }
}
