package app.tracker.handlers

import lj.o_2
import lj.w_2
import location2.LocationStatus

interface TrackerLocationController {

    fun observeConnected(): w_2<Boolean>

    /**
     * Returns the cached value without any lookup; may be null.
     */
    fun getCachedRobotValue(): Int?

    fun observeLocationType(): o_2<LocationStatus>

    /**
     * The last location status, or null before the first tracker status (GpsPackPresenter reads it through
     * a callable that is retried until a status is there).
     */
    fun getState(): LocationStatus?

    fun dispose()
}
