/*
 * Declares a result interface whose only abstract method is onComplete; every other method routes
 * into it, supplying defaultExecutor when no executor is given and an empty lambda for the
 * callback the caller does not want, so onResult alone ignores errors.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

public interface Future<T> : AutoCloseable {
    @Suppress("TooGenericExceptionThrown", "UnusedParameter")
    public fun onComplete(executor: Executor, resultCallback: (T) -> Unit, errorCallback: (Exception) -> Unit)

    public fun onComplete(resultCallback: (T) -> Unit, errorCallback: (Exception) -> Unit) {
        onComplete(defaultExecutor, resultCallback, errorCallback)
    }

    public fun onResult(executor: Executor, callback: (T) -> Unit) {
        onComplete(executor, callback) {}
    }

    public fun onResult(callback: (T) -> Unit) {
        onComplete(defaultExecutor, callback) {}
    }

    public fun onError(executor: Executor, callback: (Exception) -> Unit) {
        onComplete(executor, {}, callback)
    }

    public fun onError(callback: (Exception) -> Unit) {
        onComplete(defaultExecutor, {}, callback)
    }
}
