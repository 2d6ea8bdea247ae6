/*
 * Lists the ways a marker can be animated: none or a wave.
 */
package app.map.marker

enum class MarkerAnimationType {
    NONE, WAVE
}
