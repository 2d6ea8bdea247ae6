package startup

/** Work that the app's start begins last, after its receivers and subscriptions (errorlog.TaskRunnable kind 25). */
interface BackgroundInitializer {
    fun initialize()
}
