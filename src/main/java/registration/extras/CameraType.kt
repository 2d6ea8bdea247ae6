/*
 * The camera choices for CameraExtraModel, which parcels them by name.
 */
package registration.extras

enum class CameraType {
    IN_APP_FRONT,
    IN_APP_BACK,
    OUT_APP
}
