package app.connectivity

import app.network.BaseNetworkMonitor
import app.network.NetworkState

/** Tells each of the monitor's listeners the new state; posted to the main thread by the monitor. */
class NetworkStateUpdate(private val monitor: BaseNetworkMonitor, private val state: NetworkState) : Runnable {
    override fun run() {
        // A copy, so that a listener may remove itself while it is told.
        monitor.listeners.toList().forEach { it.onStateChanged(state) }
    }
}
