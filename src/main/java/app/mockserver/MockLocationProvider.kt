/*
 * Location source that reports itself unavailable and never supplies a fix; subscribers are only
 * kept in a map keyed by name and are never called.
 */
package app.mockserver

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.contracts.LocationSource2

class MockLocationProvider : LocationSource2 {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Subscribing twice with one key replaces the first listener, and unsubscribing an unknown key
     * does nothing.
     */
    private val locationListeners = hashMapOf<String, (Location) -> Unit>()

    override fun isAvailable(): Boolean {
        return false
    }

    override fun unsubscribeFrom(single: String) {
        locationListeners.remove(single)
    }

    override fun subscribeTo(single: String, listener: (Location) -> Unit) {
        locationListeners[single] = listener
    }

    /**
     * Never yields a fix, matching isAvailable returning false.
     */
    override fun lastKnownLocation(): Location? {
        return null
    }
}
