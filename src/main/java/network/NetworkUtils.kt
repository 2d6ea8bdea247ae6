/*
 * Connectivity checks on a ConnectivityManager that may be null. A null manager is passed to
 * a_2.a.u and then answered with false by isConnected but true by isMobileDataEnabled.
 */
package network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import t11.a_2

/**
 * Проверка подключения к сети
 */
@SuppressLint("MissingPermission")
fun isConnected(connectivityManager: ConnectivityManager?): Boolean {
    if (connectivityManager == null) {
        a_2.a.u(NullPointerException("ConnectivityManager is null"))
        return false
    }

    val networkInfo = connectivityManager.activeNetworkInfo
    // A null activeNetworkInfo means no active network, which counts as not connected.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Проверка включения мобильных данных через {ConnectivityManager}
 */
fun isMobileDataEnabled(connectivityManager: ConnectivityManager?): Boolean {
    if (connectivityManager == null) {
        a_2.a.u(NullPointerException("ConnectivityManager is null"))
        return true
    }

    return try {
        // getMobileDataEnabled is not public API, so it is found by name through reflection and
        // made accessible. Any exception, such as a missing method or a non-Boolean result, is
        // passed to a_2.a.e and the answer is true.
        val getMobileDataEnabledMethod = connectivityManager.javaClass.getDeclaredMethod("getMobileDataEnabled")
        getMobileDataEnabledMethod.isAccessible = true
        getMobileDataEnabledMethod.invoke(connectivityManager) as Boolean
    } catch (e: Exception) {
        a_2.a.e(Exception("Can't invoke method getMobileDataEnabled on ConnectivityManager", e))
        true
    }
}
