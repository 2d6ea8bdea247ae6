package app.utils

import analytics4.Tracker
import java.util.SortedMap

/** The support log's parameters with the device's coordinates (the tracker's connection messages, TrackerInfoConsumer). */
object CoordinatesUtils {
    /**
     * The app's last known coordinates, as the location tracker (app.location3.LocationTracker) last handed them to the
     * analytics' common values; empty while it has handed none.
     */
    @JvmStatic
    fun currentCoordinates(): SortedMap<String, String> = sortedMapOf<String, String>().apply {
        Tracker.latitude?.let { put("latitude", it.toString()) }
        Tracker.longitude?.let { put("longitude", it.toString()) }
    }
}
