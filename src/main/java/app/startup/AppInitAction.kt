package app.startup

import java.util.concurrent.Callable

/**
 * Creates the app's initializers (startup.AppInitializer: parts that start their work as they are created), as
 * ActivityLifecycleTracker runs it once per process, off the main thread, when the first screen is created.
 */
class AppInitAction(private val appInitializer: AppInitializers) : Callable<Any> {
    override fun call(): Any = appInitializer.initializers.get()
}

/** The app's initializers, made when AppInitAction runs, and the schedulers it runs on. */
class AppInitializers(
    @JvmField val schedulers: schedulers.SchedulerProvider,
    @JvmField val initializers: javax.inject.Provider<Set<startup.AppInitializer>>
)
