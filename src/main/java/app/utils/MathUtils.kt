package app.utils

import java.util.SortedMap

/** The support log's parameters for the tracker's connection messages (TrackerLocationControllerImpl). */
object MathUtils {
    /** The device's current time, in milliseconds since the epoch, as the one parameter of a log message. */
    fun timestamp(): SortedMap<String, String> = sortedMapOf("timestamp" to System.currentTimeMillis().toString())
}
