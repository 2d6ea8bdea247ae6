/*
 * A scheduled task of type 2 with no delay, disabled by default.
 */
package app.ride.timer

open class PausableTask(enabled: Boolean = false) : ScheduledTask(enabled) {

    override fun getType(): Int = 2
}
