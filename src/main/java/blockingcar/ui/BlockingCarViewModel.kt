package blockingcar.ui

import analytics4.Tracker
import androidx.lifecycle.ViewModel
import app.robots.base.RobotsStateSource

/**
 * The car-blocking sheet's view model (ModuleFactory's default kind builds it): the tracker and the
 * car-blocking state source (the carBlockingInteractor of LogoutUseCase and CarBlockingStateSource).
 * Nothing reads it yet: BlockingCarDialog has no view model.
 */
class BlockingCarViewModel(
    @JvmField val tracker: Tracker,
    @JvmField val carBlockingInteractor: RobotsStateSource
) : ViewModel()
