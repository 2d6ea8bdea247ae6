/*
 * Transform for updateState that returns a copy of the controls state with deliveryDemandState set
 * to the given Demand.
 */
package app.mapcontrols

import app.map4.MainMapControlsState
import app.sampling.Demand

class DemandLevelUpdater(private val level: Demand) : Function1<MainMapControlsState, MainMapControlsState> {

    override fun invoke(controlsState: MainMapControlsState): MainMapControlsState {
        return controlsState.copy(
            deliveryDemandState = level
        )
    }
}
