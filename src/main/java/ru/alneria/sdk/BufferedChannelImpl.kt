/*
 * Adds a last-value cache to the channel. Values passed to addValue are stored while handlers are
 * attached, and a handler that joins later gets that stored value replayed.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class BufferedChannelImpl<T>(nativePtr: Long) : ChannelImpl<T>(nativePtr), BufferedChannel<T> {
    private var _value: T? = null
    override val value: T
        @Synchronized
        get() {
            // With no handler attached, the cache is not being fed, so the value is read from
            // native code instead.
            return if (isConnected()) {
                _value as T
            } else {
                getValueNative()
            }
        }

    @Synchronized
    override fun addValue(value: T) {
        _value = value
        super.addValue(value)
    }

    @Synchronized
    override fun connect(
        executor: Executor,
        callback: (@UnsafeVariance T) -> Unit,
    ): AutoCloseable {
        // This is captured before connecting. The stored value is replayed to the new callback, on
        // its executor, only if other handlers were already attached.
        val isConnected = isConnected()
        val res = super<ChannelImpl>.connect(executor, callback)
        if (isConnected) {
            _value?.let {
                executor.execute { callback(it) }
            }
        }
        return res
    }

    private external fun getValueNative(): T
}
