package app.work

import androidx.work.ListenableWorker

/** The worker factories as the application's factory map holds them: [ChildWorkerFactory]. */
@Suppress("unused")
typealias WorkerFactory<T> = ChildWorkerFactory
