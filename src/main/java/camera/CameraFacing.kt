/*
 * Lists the two camera directions, each with a short lowercase title.
 */
package camera

enum class CameraFacing(val title: String) {
    FRONT_CAMERA("front"), BACK_CAMERA("back")
}
