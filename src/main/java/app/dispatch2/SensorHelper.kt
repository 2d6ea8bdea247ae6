package app.dispatch2

import app.listeners.Listener

/** Finds a registry's subscribers of one class, for callers that hold a Java class. */
object SensorHelper {
    @JvmStatic
    fun <T : Listener> findSubscribers(type: Class<T>, registry: SubscriptionRegistry): List<T> =
        registry.subscribersOf(type.kotlin)
}
