/*
 * Presenter that holds a map lifecycle listener; resuming the screen does nothing.
 */
package app.map3

import app.screens.BaseScreenPresenter
import map.geometry.MapLifecycleListener

class MapUserActionObserver(
    @JvmField val callActionOnMapByUserUseCase: MapLifecycleListener
) : BaseScreenPresenter() {
    override fun onScreenResumed() {}
}
