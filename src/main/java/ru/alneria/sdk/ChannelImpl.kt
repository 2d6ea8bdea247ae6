/*
 * Fans each value out to every attached connection and ties the native subscription to the
 * connection count. The first connect starts it, and removing the last connection stops it. All
 * list access shares this object's monitor.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal open class ChannelImpl<T>(private val nativePtr: Long) : Channel<T> {
    private val connections = ArrayList<ConnectionImpl<T>>(0)

    @Synchronized
    open fun addValue(value: T) {
        for (connection in connections) {
            connection.addValue(value)
        }
    }

    @Synchronized
    fun isConnected(): Boolean {
        return connections.any()
    }

    @Synchronized
    override fun connect(
        executor: Executor,
        callback: (T) -> Unit,
    ): AutoCloseable {
        val res = ConnectionImpl(this, executor, callback)
        connections.add(res)
        // Only the change from zero to one connection subscribes natively. A second connect just
        // joins the list.
        if (connections.size == 1) {
            connectNative()
        }
        return res
    }

    @Synchronized
    fun disconnect(connection: ConnectionImpl<T>) {
        // remove returns false for a connection already removed, so closing twice cannot call
        // disconnectNative again.
        if (connections.remove(connection) && connections.isEmpty()) {
            disconnectNative()
        }
    }

    /**
     * Frees the native channel once this object is finalized.
     */
    open fun finalize() {
        dispose(nativePtr)
    }

    private external fun connectNative()
    private external fun disconnectNative()

    companion object {
        @JvmStatic
        external fun dispose(nativePtr: Long)
    }
}
