/*
 * Screen orientation values with lowercase strings, including an UNDEFINED entry.
 */
package app.common3

enum class ScreenOrientation(val orientation: String) {
    ORIENTATION_LANDSCAPE("landscape"),
    ORIENTATION_PORTRAIT("portrait"),
    ORIENTATION_UNDEFINED("undefined")
}
