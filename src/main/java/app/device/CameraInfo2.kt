/*
 * Immutable camera description: name, facing type (nullable) and orientation text.
 */
package app.device

data class CameraInfo(
    val cameraName: String,
    val cameraType: String?,
    val cameraOrientation: String
)
