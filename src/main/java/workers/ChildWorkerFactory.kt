package workers

/** The support-log worker's factory type: [app.work.ChildWorkerFactory]. */
typealias ChildWorkerFactory = app.work.ChildWorkerFactory
