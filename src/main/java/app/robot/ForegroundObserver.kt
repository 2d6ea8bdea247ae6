/*
 * Adapts FlagControl's observeVisible stream to ForegroundObserveUseCase without transforming it.
 */
package app.robot

import app.toggles.FlagControl
import lj.o_2
import workingmode.ForegroundObserveUseCase

class ForegroundObserver(
    private val appWorkingModeRepository: FlagControl
) : ForegroundObserveUseCase {

    override fun observe(): o_2<Boolean> {
        return appWorkingModeRepository.observeVisible()
    }
}
