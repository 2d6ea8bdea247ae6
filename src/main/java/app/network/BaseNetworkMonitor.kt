/*
 * Keeps the listener set and a main-looper Handler shared with subclasses; addListener pushes
 * currentState to the new listener at once, and each add or remove then calls onListenersChanged.
 */
package app.network

import android.os.Handler
import android.os.Looper

/**
 * Base class for Network monitors.
 */
abstract class BaseNetworkMonitor : NetworkMonitor {

    val handler = Handler(Looper.getMainLooper())

    val listeners = mutableSetOf<StateListener>()

    override fun removeListener(listener: StateListener) {
        listeners.remove(listener)
        onListenersChanged()
    }

    override fun addListener(listener: StateListener) {
        listeners.add(listener)
        listener.onStateChanged(currentState)
        if (listeners.isNotEmpty()) onListenersChanged()
    }

    protected abstract fun onListenersChanged()
}
