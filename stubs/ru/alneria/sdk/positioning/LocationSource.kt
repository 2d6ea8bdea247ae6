// Stand-in for the map SDK's positioning interface (not served): a source the map activates with a
// listener and feeds locations to; the app's tracker implements it.
package ru.alneria.sdk.positioning

interface LocationSource {
    fun activate(listener: LocationChangeListener)
    fun setDesiredAccuracy(accuracy: DesiredAccuracy)
    fun deactivate()
}

interface LocationChangeListener {
    fun onLocationChanged(locations: Array<android.location.Location>)
    fun onAvailabilityChanged(available: Boolean)
}

enum class DesiredAccuracy
