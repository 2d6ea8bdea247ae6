/*
 * Snapshot of camera centre, zoom, angle, movement phase and viewport; an omitted viewport
 * defaults to an all-zero box.
 */
package app.map.model

import ru.zennomex.driver.api.data.GeoPoint

data class MapCameraState(
        val mapGeoPoint: GeoPoint,
        @JvmField val zoom: Float,
        val angle: Float = 0.0f,
        val camera: CameraMovement = CameraMovement.Idle,
        val viewPort: MapBounds = MapBounds(0.0, 0.0, 0.0, 0.0)

) {

    enum class CameraMovement {
        StartMoving,
        Idle
    }

}
