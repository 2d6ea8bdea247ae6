package work

/**
 * The application's worker factory (App's WorkManager configuration): app.work2.AppWorkerFactory, which creates
 * each worker from the factories that the graph registers (di.ApplicationComponentImpl.workerFactories); a worker
 * with none is created by WorkManager by its class name.
 */
internal typealias AppWorkerFactory = app.work2.AppWorkerFactory
