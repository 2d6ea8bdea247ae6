package app.work2

import androidx.work.ListenableWorker
import app.work.WorkerFactory
import javax.inject.Provider

/**
 * Provides the worker factories registered in the application dependencies.
 */
interface WorkerFactoriesSource {
    /**
     * Keyed by worker class; a provider's get() runs only when a worker is created.
     */
    val workerFactories: Map<Class<out ListenableWorker>, Provider<WorkerFactory<out ListenableWorker>>>
}
