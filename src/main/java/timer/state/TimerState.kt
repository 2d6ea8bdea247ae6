/*
 * A timer is either running with a display string or idle, where idle is one shared instance.
 */
package timer.state

sealed class TimerState {
    class RunningTimer(val timer: String) : TimerState()
    object IdleTimer : TimerState()
}
