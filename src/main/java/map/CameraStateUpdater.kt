/*
 * Stores a new geo-decoding state in the view model's camera state. When no state exists yet, null
 * is written back.
 */
package map

import app.address.search.GeoDecodingState

class CameraStateUpdater(
        private val viewModel: MapViewModel
) : Function1<GeoDecodingState, Unit> {
    override fun invoke(state: GeoDecodingState) {
        val currentState = viewModel.cameraState.d()
        viewModel.cameraState.k(currentState?.copy(geoDecodingState = state))
    }
}
