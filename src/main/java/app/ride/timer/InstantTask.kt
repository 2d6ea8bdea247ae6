/*
 * A scheduled task of type 0 with no delay, disabled by default.
 */
package app.ride.timer

open class InstantTask(enabled: Boolean = false) : ScheduledTask(enabled) {

    override fun getType(): Int = 0
}
