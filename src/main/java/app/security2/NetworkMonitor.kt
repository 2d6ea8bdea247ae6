/*
 * Holds the system network managers and a network observer chosen by API level. It also provides a
 * listener that turns each NetworkState into an ActiveNetworkInformation snapshot stored in
 * networkInfo. Traffic totals are loaded once from the "sn_prefs" preferences under "tr" as Gson
 * JSON, defaulting to zeros. Nothing here attaches networkListener to networkObserver, so
 * networkInfo stays null until onStateChanged is first called.
 */
package app.security2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.network.CallbackNetworkMonitor
import app.network.NetworkState
import app.network.ReceiverNetworkMonitor
import app.network.StateListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.zennomex.security.model.ActiveNetworkInformation
import ru.zennomex.security.model.TrafficData

internal class NetworkMonitor(val context: Context) {
    val telephonyManager: TelephonyManager =
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * From API 24 (N) the callback-based monitor is used; older releases fall back to the
     * receiver-based one.
     */
    val networkObserver =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { manager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CallbackNetworkMonitor(manager)
            } else {
                ReceiverNetworkMonitor(context, manager)
            }
        }
    @JvmField val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    @JvmField val gson: Gson = GsonBuilder().create()

    val networkListener = object : StateListener {
        @SuppressLint("InlinedApi")
        override fun onStateChanged(state: NetworkState) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // defaultProxy exists only from API 23 (M). Both older releases and the no-proxy case
            // give an empty host string.
            val proxyHost = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                null
            } else {
                connectivityManager.defaultProxy
            }?.host ?: ""
            val isNetworkAvailable: Boolean
            val hasVpnAccess: Boolean
            when (state) {
                NetworkState.Disconnected -> {
                    isNetworkAvailable = false
                    hasVpnAccess = false
                }
                is NetworkState.Connected.ConnectedWithLinkProperties -> {
                    val capabilities = state.capabilities
                    state.linkProperties.dnsServers

                    // The network counts as available only when it offers internet and the system
                    // has validated it. A network behind a captive portal, for example, reports
                    // false.
                    isNetworkAvailable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    // A VPN network lacks the NOT_VPN capability and uses the VPN transport
                    hasVpnAccess = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                        && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
                is NetworkState.Connected.ConnectedLegacy -> {
                    // On the legacy path a network that is still connecting already counts as
                    // available, and VPN use is never detected.
                    isNetworkAvailable = state.networkInfo.isConnectedOrConnecting
                    hasVpnAccess = false
                }
            }

            // The metered flag is read from the currently active network when the callback runs,
            // not from the network carried in state.
            networkInfo = ActiveNetworkInformation(
                elapsedRealtime,
                isNetworkAvailable,
                hasVpnAccess,
                proxyHost,
                connectivityManager.isActiveNetworkMetered
            )
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so prefs and gson must stay declared
     * above this line. Otherwise they are still null here and the read fails.
     */
    var trafficData: TrafficData = prefs.getString(KEY_TRAFFIC_DATA, null)
        ?.let { gson.fromJson(it, TrafficData::class.java) }
        ?: TrafficData(0, 0, 0)

    var networkInfo: ActiveNetworkInformation? = null

    companion object {
        private const val PREFS_NAME = "sn_prefs"
        private const val KEY_TRAFFIC_DATA = "tr"
    }
}
