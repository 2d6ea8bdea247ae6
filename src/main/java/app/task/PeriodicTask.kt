package app.task

/**
 * A task that runs again and again: each run hands it back to its own [scheduler]
 * (DispatchRunnable kind 1). Nothing in the tree builds one yet.
 */
class PeriodicTask(@JvmField val scheduler: Scheduler) {

    /** Runs the tasks handed to it. */
    fun interface Scheduler {
        fun schedule(task: PeriodicTask)
    }
}
