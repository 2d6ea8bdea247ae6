/*
 * A scheduled task of type 3 with no delay, disabled by default.
 */
package app.ride.timer

open class MediumTask(enabled: Boolean = false) : ScheduledTask(enabled) {

    override fun getType(): Int = 3
}
