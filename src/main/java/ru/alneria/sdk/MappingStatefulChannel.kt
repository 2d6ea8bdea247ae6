/*
 * Adapts a stateful source channel by applying transform both to reads of its current value and to
 * every delivered update.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MappingStatefulChannel<T, R>(
    val source: StatefulChannel<T>, val transform: (T) -> R
) : StatefulChannel<R> {
    /**
     * Nothing is cached: each read calls source.value and runs transform again.
     */
    override val value: R
        get() = transform(source.value)

    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        return source.connect(executor, { callback(transform(it)) })
    }
}
