/*
 * Models connectivity as Disconnected or one of two Connected forms, one from legacy NetworkInfo
 * and one pairing capabilities with link properties.
 */
package app.network

import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Represents the current status of the Internet connection.
 */
sealed class NetworkState {

    object Disconnected : NetworkState()

    sealed class Connected(isConnected: Boolean) : NetworkState() {

        data class ConnectedLegacy(
            val networkInfo: NetworkInfo
        ) : Connected(networkInfo.isConnectedOrConnecting)

        /**
         * Its flag is true only with NET_CAPABILITY_INTERNET; the legacy form also counts a
         * connecting network.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        data class ConnectedWithLinkProperties(
            val capabilities: NetworkCapabilities,
            val linkProperties: LinkProperties
        ) : Connected(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {

            /**
             * Prints as Connected instead of the data-class name.
             */
            override fun toString(): String =
                "Connected(capabilities=$capabilities, linkProperties=$linkProperties)"
        }
    }
}
