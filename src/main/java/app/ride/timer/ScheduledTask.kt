package app.ride.timer

import fentenor.FenteNorItem

abstract class ScheduledTask(val enabled: Boolean) {

    /** What the task does when the scheduler runs it. */
    var action: (() -> Unit)? = null

    var cancelAction: Runnable? = null

    abstract fun getType(): Int

    /**
     * With no override, tasks run without delay.
     */
    open fun getDelayMillis(): Long = 0

    /**
     * Specifies whether the task is "special".
     * @return true if task is special.
     */
    open fun isSpecialTask(): Boolean = this is FenteNorItem.Nested

    /**
     * Runs the task when its turn comes in the queue: its action, then its cancel action (the only
     * hook that the robot status screen's blocking tasks set).
     */
    fun launch() {
        action?.invoke()
        executeCancelAction()
    }

    /**
     * The cancel action runs at most once. It is cleared afterwards, so repeat calls do nothing.
     */
    fun executeCancelAction() {
        cancelAction?.run()
        cancelAction = null
    }
}
