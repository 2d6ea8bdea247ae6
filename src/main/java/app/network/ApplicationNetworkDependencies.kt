package app.network

import app.network.api.SelfEmployedApi

/**
 * The network part of what the application hands a feature: the SMS signing screen requests its
 * codes and signs its documents through the self-employed API.
 */
interface ApplicationNetworkDependencies {

    fun selfEmployedApi(): SelfEmployedApi
}
