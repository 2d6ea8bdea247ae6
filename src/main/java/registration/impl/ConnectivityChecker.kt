/*
 * Reports network availability by passing the connectivity manager that ColorResources gets from
 * the context to isConnected.
 */
package registration.impl

import android.content.Context
import network.isConnected
import orderfilter.ColorResources
import registration.domain.gateway.ConnectivityGateway

class ConnectivityChecker(
    private val context: Context
) : ConnectivityGateway {

    override fun isNetworkAvailable(): Boolean =
        isConnected(ColorResources.connectivityManager(context))
}
