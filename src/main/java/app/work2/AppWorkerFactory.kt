/*
 * Builds WorkManager workers with factories taken from the application's dependency component. On
 * each createWorker call it first fills the shared WorkerFactories holder, polling until the
 * application reports readiness or the wait limit passes. It then matches the requested class name
 * against the registered worker classes and hands creation to that entry's factory. Missing
 * factories, unknown classes and unmatched names are reported through t11.a_2.a.e and return null.
 */
package app.work2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dependency.ComponentDependencies
import dependency.HasComponentDependencies
import ru.zennomex.driver.background.work.WorkerNotFoundException

/**
 * Creates [ListenableWorker] instances with the worker factories registered in the application dependencies.
 */
internal class AppWorkerFactory(
    private val dependenciesHolder: WorkerFactories = WorkerFactories()
) : WorkerFactory() {

    override fun createWorker(context: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // After factories are set this returns at once; before that it may block this thread for
        // up to MAX_WAIT_MILLISECONDS.
        dependenciesHolder.initialize(context.applicationContext)

        val factories = dependenciesHolder.factories
        if (factories == null) {
            t11.a_2.a.e(IllegalStateException("Factories not initialized yet"))
            return null
        }

        val provider = try {
            // Picks the first registered class equal to or a subclass of the requested one.
            // Class.forName runs inside the lambda, so with an empty map an unknown name ends as
            // not found without a cause.
            factories.entries.firstOrNull { entry ->
                Class.forName(workerClassName).isAssignableFrom(entry.key)
            }
        } catch (e: ClassNotFoundException) {
            t11.a_2.a.e(WorkerNotFoundException(workerClassName, e))
            return null
        }
        return if (provider == null) {
            t11.a_2.a.e(WorkerNotFoundException(workerClassName))
            null
        } else {
            // Only the parameters are passed on; the context is not forwarded.
            provider.value.get().createWorker(workerParameters)
        }
    }

    private companion object {

        const val MAX_WAIT_MILLISECONDS = 3000L
        const val ITERATION_MILLISECONDS = 200L

        fun WorkerFactories.initialize(context: Context) {
            val applicationContext = context.applicationContext
            // A failed attempt leaves factories null, so the next createWorker call tries again.
            if (factories != null) return
            try {
                var time = 0L
                // Waits for the application dependencies to become ready, at most MAX_WAIT_MILLISECONDS.
                while (!(applicationContext.applicationContext as HasComponentDependencies<*>).isReady && time < MAX_WAIT_MILLISECONDS) {
                    // 3000 / 200 gives at most 15 sleeps; after that the component is read even if
                    // not ready.
                    time += ITERATION_MILLISECONDS
                    Thread.sleep(ITERATION_MILLISECONDS)
                }

                // If the application or its component lacks these interfaces, the casts throw and
                // the catch below reports it.
                val component = (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ComponentDependencies
                factories = (component as WorkerFactoriesSource).workerFactories
            } catch (e: Exception) {
                // Factories stay null here, so createWorker then reports them as not initialized.
                t11.a_2.a.e(Exception(e))
            }
        }
    }
}
