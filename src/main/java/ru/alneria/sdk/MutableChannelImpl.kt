package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Values are not stored; a subscriber receives only values sent after it connects.
 */
internal class MutableChannelImpl<T> : MutableChannel<T> {
    private val connections = ArrayList<MutableConnection<T>>(0)

    @Synchronized
    fun disconnect(connection: MutableConnection<T>) {
        connections.remove(connection)
    }

    /**
     * Send value to the channel.
     *
     * Needs to be invoked on any thread.
     * Callback will be run on a executor thread.
     *
     * @param value Sending value.
     */
    @Synchronized
    override fun send(value: T) {
        // Runs under the channel lock, so connect and disconnect cannot change the list while it
        // is walked; callbacks run later on each executor.
        for (connection in connections) {
            connection.addValue(value)
        }
    }

    /**
     * Subscribe to the channel.
     *
     * Needs to be invoked on any thread.
     * Callback will be run on a executor thread.
     *
     * @param executor Executor to receive messages.
     * @param callback Callback on receiving a message.
     * @return Interface for closing the subscription.
     */
    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        return MutableConnection(
            this,
            executor,
            callback,
        ).also { connections.add(it) }
    }
}
