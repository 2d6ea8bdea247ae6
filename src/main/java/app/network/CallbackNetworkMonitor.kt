package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import app.connectivity.NetworkStateUpdate
import app.network.NetworkState.Connected
import app.network.NetworkState.Disconnected

/**
 * A [NetworkMonitor] implementation based on the default network callback, monitors the Network state, and updates the
 * registered [StateListener] automatically as soon the state has changed.
 *
 * First trigger will always be the current state of the Internet connection.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CallbackNetworkMonitor(
    private val connectivityManager: ConnectivityManager
) : BaseNetworkMonitor() {

    /**
     * Read fresh from ConnectivityManager on every access and never cached. If capabilities or
     * link properties are null for the active network, the result is Disconnected.
     */
    override val currentState: NetworkState
        get() {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            val linkProperties = connectivityManager.getLinkProperties(network)
            return if (capabilities != null && linkProperties != null) {
                Connected.ConnectedWithLinkProperties(
                    capabilities,
                    linkProperties
                )
            } else Disconnected
        }

    /**
     * One callback instance is shared, so every registration hands the same object to
     * ConnectivityManager.
     */
    private val callback = DefaultNetworkCallback()

    private var isCallbackRegistered = false

    override fun onListenersChanged() {
        // Registered once while there are listeners, and unregistered when the last one leaves.
        if (listeners.isEmpty()) {
            if (isCallbackRegistered) connectivityManager.unregisterNetworkCallback(callback)
            isCallbackRegistered = false
            return
        }
        if (isCallbackRegistered) return
        // registerDefaultNetworkCallback needs API 24, which is why the class is marked for N.
        connectivityManager.registerDefaultNetworkCallback(callback)
        isCallbackRegistered = true
    }

    internal inner class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Link properties come from the active network, not from the network passed in. If
            // they are null, no update is posted.
            val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            if (linkProperties != null) {
                val connectedWithProperties = Connected.ConnectedWithLinkProperties(networkCapabilities, linkProperties)
                handler.post(NetworkStateUpdate(this@CallbackNetworkMonitor, connectedWithProperties))
            }
        }

        /**
         * Any lost network posts Disconnected, without checking whether it was the active one.
         */
        override fun onLost(network: Network) {
            handler.post(
                NetworkStateUpdate(this@CallbackNetworkMonitor, Disconnected)
            )
        }
    }
}
