/*
 * Camera position and ranges in metres; ZERO is an all-zero default, used by
 * TrafficStatusModel.EMPTY.
 */
package app.map.model

data class TrafficCameraModel(
    val cameraMetersPosition: Double,

    val cameraMetersRangeAgainst: Double,

    val cameraMetersRangeAlong: Double,
) {

    companion object {
        val ZERO = TrafficCameraModel(
            cameraMetersPosition = 0.0,
            cameraMetersRangeAgainst = 0.0,
            cameraMetersRangeAlong = 0.0
        )
    }
}
