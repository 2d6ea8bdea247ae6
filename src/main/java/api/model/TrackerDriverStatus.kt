package api.model

/**
 * The tracker's view of the driver: online (connected to the tracker), whether the current and the
 * last locations are good, whether their GPS time and accuracy are correct, and how long a location
 * stays valid. The tracker socket's driver-status message carries the four location flags; a status
 * built from it is online. TrackerLocationControllerImpl turns it into a LocationStatus and
 * TrackerProblemLogger logs its changes.
 */
data class TrackerDriverStatus(
    val id: Long? = null,
    val online: Boolean = false,
    val currentLocationOk: Boolean = false,
    val locationOk: Boolean = false,
    val gpsTimeOk: Boolean = false,
    val accuracyOk: Boolean = false,
    val currentLocationFreshGpsTime: Long? = null,
    /** 0 when the status carries no expiry. */
    val locationExpirationTimeSeconds: Int = 0
) {
    class Builder {
        private var status = TrackerDriverStatus()

        fun online(value: Boolean) = apply { status = status.copy(online = value) }

        fun currentLocationOk(value: Boolean) = apply { status = status.copy(currentLocationOk = value) }

        fun locationOk(value: Boolean) = apply { status = status.copy(locationOk = value) }

        fun gpsTimeOk(value: Boolean) = apply { status = status.copy(gpsTimeOk = value) }

        fun accuracyOk(value: Boolean) = apply { status = status.copy(accuracyOk = value) }

        fun build() = status
    }
}
