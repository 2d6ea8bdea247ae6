package registration.impl

import android.content.Context
import app.connectivity.isConnected
import app.context.getConnectivityManager
import registration.domain.gateway.ConnectivityGateway

class ConnectivityChecker(
    private val context: Context
) : ConnectivityGateway {

    /**
     * Also reports false when there is no connectivity manager, not only when offline.
     */
    override fun isNetworkAvailable(): Boolean =
        context.getConnectivityManager()
            ?.isConnected()
            ?: false
}
