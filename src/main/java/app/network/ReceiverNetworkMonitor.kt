/*
 * Tracks connectivity through the legacy NetworkInfo API and a CONNECTIVITY_ACTION broadcast
 * receiver. currentState wraps the active NetworkInfo or yields Disconnected when none exists, and
 * the receiver is registered only while the inherited listener set is non-empty.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.network.NetworkState.Connected
import app.network.NetworkState.Disconnected

/**
 * Network monitor that uses a BroadcastReceiver to receive updates about the current Internet state.
 */
class ReceiverNetworkMonitor(
    private val context: Context,
    private val connectivityManager: ConnectivityManager
) : BaseNetworkMonitor() {

    /**
     * Queried fresh on every access, so it reflects the moment of the call rather than the last
     * broadcast.
     */
    override val currentState: NetworkState
        get() = connectivityManager.activeNetworkInfo?.let {
            Connected.ConnectedLegacy(it)
        } ?: Disconnected

    private val receiver = ConnectivityReceiver()

    /**
     * Guards both directions: unregisterReceiver runs only after a registration, and a second
     * listener does not register again.
     */
    private var isReceiverRegistered = false

    override fun onListenersChanged() {
        // Registered once while there are listeners, and unregistered when the last one leaves.
        if (listeners.isEmpty()) {
            if (isReceiverRegistered) context.unregisterReceiver(receiver)
            isReceiverRegistered = false
            return
        }
        if (isReceiverRegistered) return
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        isReceiverRegistered = true
    }

    internal inner class ConnectivityReceiver : BroadcastReceiver() {

        // Reads the connection state of the relevant network info without dispatching it.
        override fun onReceive(context: Context, intent: Intent) {
            var currentNetworkInfo = connectivityManager.activeNetworkInfo
            val otherNetworkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            // Picks a flag: the active network's if it is up; the broadcast's if both exist and
            // disagree, e.g. active false and broadcast true gives true; otherwise whichever is
            // non-null, or null when neither is.
            when {
                currentNetworkInfo?.isConnectedOrConnecting == true -> {
                    currentNetworkInfo.isConnectedOrConnecting
                }
                currentNetworkInfo != null && otherNetworkInfo != null &&
                    currentNetworkInfo.isConnectedOrConnecting != otherNetworkInfo.isConnectedOrConnecting -> {
                    otherNetworkInfo.isConnectedOrConnecting
                }
                else -> currentNetworkInfo?.isConnectedOrConnecting ?: otherNetworkInfo?.isConnectedOrConnecting
            }
        }
    }
}
