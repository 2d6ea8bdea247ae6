/*
 * Binds one callback and executor to a channel. Values are posted to the executor, and close
 * detaches this connection.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class ConnectionImpl<T>(
    private val channel: ChannelImpl<T>,
    private val executor: Executor,
    private val callback: (T) -> Unit,
) : AutoCloseable {
    fun addValue(value: T) {
        executor.execute { callback(value) }
    }

    override fun close() {
        channel.disconnect(this)
    }

}
