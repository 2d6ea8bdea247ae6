/*
 * Names the two photo screens as singletons, each with a readable text label.
 */
package app.camera3

sealed class PhotoScreen(val label: String) {
    object PreviewScreen : PhotoScreen("photo preview screen")
    object CreationScreen : PhotoScreen("photo creation screen")
}
