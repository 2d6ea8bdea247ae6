package registration.domain.gateway

/**
 * Tells the registration flow whether the device is online.
 * registration.impl.ConnectivityChecker implements it.
 */
interface ConnectivityGateway {

    fun isNetworkAvailable(): Boolean
}
