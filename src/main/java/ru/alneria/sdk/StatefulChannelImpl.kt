package ru.alneria.sdk

import java.util.concurrent.Executor

internal class StatefulChannelImpl<T>(nativePtr: Long) : ChannelImpl<T>(nativePtr), StatefulChannel<T> {
    private var _value: T? = null

    @Synchronized
    override fun addValue(value: T) {
        _value = value
        super.addValue(value)
    }

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        // Sampled before super.connect; only a subscriber joining an already connected channel
        // gets the current value, on its executor.
        val isConnected = isConnected()
        val connection = super<ChannelImpl>.connect(executor, callback)
        if (isConnected) value.let { executor.execute { callback(it) } }
        return connection
    }

    @get:Synchronized
    override val value: T get() = if (isConnected() && _value != null) {
        _value as T
    } else {
        getValueNative()
    }

    private external fun getValueNative(): T
}
