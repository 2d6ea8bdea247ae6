/*
 * Sends retained events to Firebase Analytics and drops the rest. Each event name is cleaned,
 * logged, and sent with its parameters copied into a Bundle by value type.
 */
package app.analytics.firebase

import analytics4.Tracker
import analytics4.VersionedEvent
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import t11.a_2

class FirebaseEventTracker(context: Context) : Tracker() {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: VersionedEvent) {
        if (!event.isRetained) {
            return
        }
        // Spaces become underscores, then anything but letters, digits and underscores is removed.
        // For example, "Order Accepted!" becomes "Order_Accepted".
        val eventName = event.name.replace(" ", "_")
            .filter { it.isLetterOrDigit() || it == '_' }
        a_2.a.a("Firebase event: %s, parameters: %s", eventName, event.eventParameters)

        val bundle = Bundle()
        for ((key, value) in event.eventParameters) {
            // Int, Long, Double, Float and Boolean keep their types. Any other value is stored as
            // its toString() text, and a null value is stored as a null string.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value?.toString())

            }

        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
