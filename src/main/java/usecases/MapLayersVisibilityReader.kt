package usecases

import polygons.PolygonType

/** Reads which map layers the driver turned on (MapLayersVisibilityProvider reads them from the store). */
interface MapLayersVisibilityReader {
    fun getLayersVisibility(): Map<PolygonType, Boolean>
}
