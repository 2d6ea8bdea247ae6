/*
 * Holds a current value that subscribers receive on connect and on every change. Assignments equal
 * to the current value are dropped. All access is synchronized on the channel.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MutableStatefulChannelImpl<T>(initialValue: T) : MutableStatefulChannel<T> {
    private val connections = ArrayList<MutableStatefulConnection<T>>(0)

    private var _value: T = initialValue

    @Synchronized
    fun disconnect(connection: MutableStatefulConnection<T>) {
        connections.remove(connection)
    }

    @get:Synchronized
    override var value: T
        get() = _value
        @Synchronized
        set(value) {
            // Compared with ==, so assigning an equal value notifies no one.
            if (_value == value) return
            _value = value
            for (connection in connections) {
                connection.addValue(value)
            }
        }

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        return MutableStatefulConnection(
            this,
            executor,
            callback,
        ).also {
            connections.add(it)
            // A new subscriber is queued the current value at once, inside the same lock.
            it.addValue(value)
        }
    }
}
