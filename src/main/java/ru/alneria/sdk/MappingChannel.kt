/*
 * Wraps a source channel so each value it delivers passes through transform before reaching the
 * caller's callback.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MappingChannel<T, R>(val source: Channel<T>, val transform: (T) -> R) :
    Channel<R> {
    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        // The returned handle is the source's own, so closing it ends the source subscription.
        return source.connect(executor, { callback(transform(it)) })
    }
}
