/*
 * Relays connectivity broadcasts to a callback, passing the current connected flag on the first
 * broadcast and afterwards only when it differs from the last reported value.
 */
package ru.zennomex.driver.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Слушатель изменений состояния сети.
 */
class NetworkStateChangeReceiver(
    @JvmField val networkStateListener: (isConnected: Boolean) -> Unit
) : BroadcastReceiver() {

    /**
     * Forces a report on the first broadcast even when it matches the default false.
     */
    @JvmField
    var isFirstEvent = true
    @JvmField
    var isConnected = false

    /** @suppress */
    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = network.isConnected(context)

        if (isFirstEvent || this.isConnected != isConnected) {
            isFirstEvent = false
            this.isConnected = isConnected
            networkStateListener(isConnected)
        }
    }
}
