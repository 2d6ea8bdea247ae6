/*
 * Reacts to camera state changes only while the fragment is attached. Every state updates the
 * fragment's camera record and is logged. FREE repositions polygon markers, refreshes polygon
 * labels when needed and clears markers. BUSY is reported to the presenter's touch handler as a
 * map touch.
 */
package app.map.action

import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.coordinates.Longitude
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Map

internal class CameraStateHandler(
  private val presenter: LightMapFragment,
  private val map: Map
) : (CameraState) -> Unit {

  override fun invoke(state: CameraState) {
    // While the fragment is not added, nothing runs, not even the logging.
    if (presenter.isAdded) {
      presenter.updateCamera(map.camera.position, state)
      val msg = "::MapAction CameraState: $state"
      AppLogger.log(msg)

      when (state) {
        CameraState.FREE -> {
          // Move each polygon marker to the position computed for its polygon
          presenter.polygonMarkerPairsMap.entries.forEach { entry ->
            val markerData = entry.value.marker.userData as? PolygonMarkerData
            // markerData is null when the marker's userData is not a PolygonMarkerData, and it is
            // passed on unchanged.
            val point = presenter.getPolygonMarkerPosition(entry.key, markerData)
            entry.value.marker.position = GeoPointWithElevation(
              Latitude(point.latitude),
              Longitude(point.longitude)
            )
          }

          // Refresh label visibility and style only when either of them changed
          val labelScale = presenter.getPolygonLabelScale()
          val labelsVisible = presenter.shouldShowPolygonLabels()
          if (presenter.shouldShowPolygonLabels() != presenter.polygonLabelsVisible
            || labelScale != presenter.polygonLabelScale
          ) {
            // The stored flag must be written before the loop, because each label's visibility is
            // read back from presenter.polygonLabelsVisible.
            presenter.polygonLabelsVisible = labelsVisible
            presenter.polygonLabelScale = labelScale
            val style = presenter.createPolygonLabelTextStyle()
            presenter.polygonLabelPairsMap.values.forEach { label ->
              label.marker.isVisible = presenter.polygonLabelsVisible
              label.marker.textStyle = style
            }
          }
          // clearMarkers runs on every FREE state, whether or not the labels changed.
          presenter.clearMarkers()
        }

        // A busy camera counts as a user touch. This requires the fragment's viewModel to be a
        // MapScreenPresenter.
        CameraState.BUSY -> {
          (presenter.viewModel as MapScreenPresenter).mapTouchHandler.onMapTouched()
        }

        else -> Unit
      }
    }
  }
}
