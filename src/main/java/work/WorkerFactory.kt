package work

/** The offline-location worker's factory type: [app.work.ChildWorkerFactory]. */
typealias WorkerFactory = app.work.ChildWorkerFactory
