package startup

/** What the app's start schedules as its very last step (errorlog.TaskRunnable kind 25). */
interface StartupScheduler {
    fun schedule()
}
