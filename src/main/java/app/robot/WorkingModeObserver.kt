/*
 * Serves FlagControl's observeEnabled stream as a TripSource, so its observe emits the enabled
 * flag, not visibility.
 */
package app.robot

import app.toggles.FlagControl
import lj.o_2
import workingmode.TripSource

class WorkingModeObserver(
    private val appWorkingModeRepository: FlagControl
) : TripSource {

    override fun observe(): o_2<Boolean> {
        return appWorkingModeRepository.observeEnabled()
    }
}
