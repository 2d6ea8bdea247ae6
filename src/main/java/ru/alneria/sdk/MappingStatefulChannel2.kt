/*
 * Derives a read-only stateful channel from two sources. Reading the value recomputes the
 * transform from both current values. Connecting subscribes to each source, so an update from
 * either source is combined with the other's current value.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Stateful channel combining the values of two stateful channels.
 */
internal class MappingStatefulChannel2<T1, T2, R>(
    val source1: StatefulChannel<T1>,
    val source2: StatefulChannel<T2>,
    val transform: (T1, T2) -> R,
) : StatefulChannel<R> {
    override val value: R
        get() = transform(source1.value, source2.value)

    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        // source2.value is read when the callback runs on the executor, not when source1 changed.
        val connection1 = source1.connect(executor) { value1 ->
            callback(transform(value1, source2.value))
        }
        val connection2 = source2.connect(executor) { value2 ->
            callback(transform(source1.value, value2))
        }
        // Closing the returned handle ends both source subscriptions.
        return object : AutoCloseable {
            override fun close() {
                connection1.close()
                connection2.close()
            }
        }
    }
}
