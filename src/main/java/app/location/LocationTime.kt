package app.location

import android.location.Location
import app.data.TimeSource

object LocationTime {
    /**
     * A fix's time by the synchronized clock: now on that clock when its offset is known, else the
     * fix's own time (the tracker stamps its messages the same way).
     */
    @JvmStatic
    fun getTime(location: Location, clock: TimeSource): Long =
        clock.optionalDeadline?.plus(System.currentTimeMillis()) ?: location.time
}
