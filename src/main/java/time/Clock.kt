package time

import app.data.TimeSource

/**
 * The app's clock: the device's time, or the synchronized time once TrueTimeSyncService has
 * synchronized it.
 */
class Clock(private val syncedTime: TimeSource?) : app.device2.Clock {

    /** A clock with no synchronized time: always the device's time. */
    constructor() : this(null)

    private var useTimeFromTrueTime = false

    fun setUseTimeFromTrueTime(use: Boolean) {
        useTimeFromTrueTime = use
    }

    override fun getTimeMillis(): Long =
        syncedTime?.takeIf { useTimeFromTrueTime }?.timestamp ?: System.currentTimeMillis()
}
