package app.firstdemoride

import lj.o_2

/**
 * The first demo ride's state for the status info list (StatusInfoPresenter observes it).
 */
interface FirstDemoRideInteractor {
    fun observe(): o_2<FirstDemoRideState>

    /** Starts the first demo ride (StatusInfoClickHandler, the status entry's action). */
    fun launch()
}
