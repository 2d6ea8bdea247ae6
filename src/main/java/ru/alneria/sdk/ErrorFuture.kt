/*
 * A Future that has already failed: each onComplete schedules errorCallback with the stored
 * exception and never calls resultCallback.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

public class ErrorFuture<T>(private val error: Exception) : Future<T> {
    private constructor(nativeExceptionMessage: String): this(NativeException(nativeExceptionMessage))
    private var canceled = AtomicBoolean(false)

    override fun close() {
        canceled.set(true)
    }

    public override fun onComplete(executor: Executor, resultCallback: (T) -> Unit, errorCallback: (Exception) -> Unit) {
        // The closed flag is checked both before scheduling and when the task runs, so closing
        // also suppresses calls already queued.
        if (canceled.get()) return
        executor.execute {
            if (canceled.get()) return@execute
            errorCallback(error)
        }
    }
}
