package usecases

import polygons.PolygonType

/** Saves which map layers the driver turned on (MapLayersVisibilityWriter writes them to the store). */
interface MapLayersVisibilityWriterUseCase {
    fun saveLayersVisibility(visibility: Map<PolygonType, Boolean>)
}
