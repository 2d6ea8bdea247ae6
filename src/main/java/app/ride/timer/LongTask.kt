/*
 * A scheduled task of type 5 with no delay, disabled by default.
 */
package app.ride.timer

open class LongTask(enabled: Boolean = false) : ScheduledTask(enabled) {

    override fun getType(): Int = 5
}
