/*
 * Mutable holder for the worker factory map; null until AppWorkerFactory fills it.
 */
package app.work2

import androidx.work.ListenableWorker
import app.work.WorkerFactory
import javax.inject.Provider

class WorkerFactories(var factories: Map<Class<out ListenableWorker>, Provider<WorkerFactory<out ListenableWorker>>>? = null)
