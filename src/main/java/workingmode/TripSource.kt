package workingmode

import lj.o_2

/** The working mode repository's enabled flag (WorkingModeObserver). */
interface TripSource {
    fun observe(): o_2<Boolean>
}
