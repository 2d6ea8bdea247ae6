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

    fun dispose()
}
