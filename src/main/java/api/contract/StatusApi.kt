package api.contract

import app.order3.PointsState
import lj.o_2

interface StatusApi {

    /**
     * PointsState is emitted directly, with no Optional wrapper.
     */
    fun fetchStatus(): o_2<PointsState>
}
