/*
 * A scheduled task of type 4 with no delay, disabled by default.
 */
package app.ride.timer

open class ShortTask(enabled: Boolean = false) : ScheduledTask(enabled) {

    override fun getType(): Int = 4
}
