package app.mockserver

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.contracts.LocationSource2

class MockLocationProvider : LocationSource2 {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One listener per key; resubscribing with a key replaces its listener.
     */
    private val locationListeners = hashMapOf<String, (Location) -> Unit>()

    override fun isLocationAvailable(): Boolean {
        return false
    }

    override fun startTracking(single: String?) {
        locationListeners.remove(single)
    }

    override fun subscribeLocation(single: String, listener: (Location) -> Unit) {
        locationListeners[single] = listener
    }

    /**
     * Never yields a fix, matching isLocationAvailable returning false.
     */
    override fun getLocation(): Location? {
        return null
    }
}
