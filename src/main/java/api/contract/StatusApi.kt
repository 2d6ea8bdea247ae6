package api.contract

import app.features.Feature
import app.order3.PointsState
import lj.o_2

interface StatusApi {

    /**
     * PointsState is emitted directly, with no Optional wrapper.
     */
    fun fetchStatus(): o_2<PointsState>

    /** Whether taps on the floating button's message and its hiding are reported as analytics events. */
    fun messageEventsToggle(): Feature<Boolean>
}
