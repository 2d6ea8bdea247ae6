package tracking

/** One location reading for the track: readings that are not finite stay null. */
class TrackPoint {
    var latitude: Double? = null
    var longitude: Double? = null
    var time: Long = 0
    var speed: Float? = null
    var hasSpeed: Boolean = false
    var speedAccuracy: Float? = null
    var hasSpeedAccuracy: Boolean = false
}
