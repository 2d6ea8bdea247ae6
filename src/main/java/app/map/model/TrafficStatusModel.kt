/*
 * Groups distances, speeds, camera progress and next camera; EMPTY zeroes every number, including
 * nullable distanceToManeuverMeters.
 */
package app.map.model

data class TrafficStatusModel(
        val distanceMetersPassed: Double,
        val distanceToManeuverMeters: Int?,
        val maxSpeedLimit: Float,
        val currentSpeed: Double,
        val cameraProgress: Float,
        val nextCamera: TrafficCameraModel
) {

    companion object {
        val EMPTY = TrafficStatusModel(0.0, 0, 0.0f, 0.0, 0.0f, TrafficCameraModel.ZERO)
    }

}
