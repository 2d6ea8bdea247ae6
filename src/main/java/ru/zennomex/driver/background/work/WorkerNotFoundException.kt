/*
 * Exception whose message is the worker class name, optionally wrapping a cause.
 */
package ru.zennomex.driver.background.work

class WorkerNotFoundException : Exception {
    constructor(workerClassName: String?) : super(workerClassName)
    constructor(workerClassName: String?, throwable: Throwable?) : super(workerClassName, throwable)
}
