package time

import app.data.TimeSource

/**
 * The app's clock: the device's time, or the synchronized time once TrueTimeSyncService has
 * synchronized it.
 */
class Clock(private val syncedTime: TimeSource) : app.device2.Clock {

    private var useTimeFromTrueTime = false

    fun setUseTimeFromTrueTime(use: Boolean) {
        useTimeFromTrueTime = use
    }

    override fun getTimeMillis(): Long =
        if (useTimeFromTrueTime) syncedTime.timestamp else System.currentTimeMillis()
}
