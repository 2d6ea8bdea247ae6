/*
 * Receives every camera change from the map view, forwards it to the fragment's camera use case
 * and stores it on the view model. Only an idle camera triggers marker redraws and the port queue
 * polygon check against pendingFlag.
 */
package app.chat.callbacks

import app.map.model.MapCameraState
import polygons.PolygonType
import app.map.update.UpdatePolygonListData as PolygonListUpdate
import mapview.CameraStateListener
import ru.zennomex.driver.map.MapFragment

class MapCameraStateListener(private val fragment: MapFragment) : CameraStateListener {

    override fun onCameraChanged(state: MapCameraState) {
        with(fragment) {
            setMapCameraStateUseCase.onAction(state)
            if (state.camera == MapCameraState.CameraMovement.Idle) {
                // The comparison is strict, so zoom 12.5 gives true and zoom 11 gives false.
                val newFlag = state.zoom > 11f
                // Re-render port queue polygons when the zoom crosses the threshold
                if (newFlag != pendingFlag) {
                    // Updated and added polygons are merged, kept only if of type PORT_QUEUE, and
                    // sent as updates that pair each polygon with itself.
                    viewModel.polygonWithMarkerLiveData.value?.let { update ->
                        renderSnapshot(
                            PolygonListUpdate(
                                updatingList = (update.updatingList.map { pair -> pair.second } +
                                    update.addingList)
                                    .filter { it.type == PolygonType.PORT_QUEUE }
                                    .map { polygon -> Pair(polygon, polygon) }
                            )
                        )
                        // The flag changes only when polygon data exists; without data, the check
                        // repeats on the next idle state.
                        pendingFlag = newFlag
                    }
                }
                updateRouteMarkers(state)
                updateMarkers(state)
            }
            viewModel.also {
                it.cameraState = state
                // Only the first state is published to the LiveData; later states only update
                // cameraState.
                if (it.cameraStateLiveData.value == null) {
                    it.cameraStateLiveData.value = state
                }
            }
        }
    }

}
