/*
 * Future that already holds its value. onComplete posts the value to the executor unless the
 * future is closed, and errorCallback is never called.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ReadyFuture<T>(private val value: T) : Future<T> {
    private var canceled = AtomicBoolean(false)

    override fun onComplete(
        executor: Executor,
        resultCallback: ((T) -> Unit),
        errorCallback: ((Exception) -> Unit),
    ) {
        if (canceled.get()) return

        executor.execute {
            // Checked again because close may run after posting but before execution.
            if (canceled.get()) return@execute
            resultCallback(value)
        }
    }

    override fun close() {
        canceled.set(true)
    }
}
