/*
 * Transform for updateState that returns a copy of the controls state with deliveryDemand set to
 * the given SamplingState.
 */
package app.mapcontrols

import app.map4.MainMapControlsState
import app.sampling.SamplingState

class DemandStateUpdater(private val state: SamplingState) : Function1<MainMapControlsState, MainMapControlsState> {

    override fun invoke(controlsState: MainMapControlsState): MainMapControlsState {
        return controlsState.copy(
            deliveryDemand = state
        )
    }
}
