/*
 * Declares adding and removing scheduled tasks, where removal accepts null, plus reset, cancel,
 * start and stop.
 */
package app.ride.timer

interface TaskScheduler {

    fun reset()

    fun addTask(task: ScheduledTask)

    fun removeTask(task: ScheduledTask?)

    fun cancel()

    fun start()

    fun stop()
}
