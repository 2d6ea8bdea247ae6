/*
 * Four side paddings for the map, each defaulting to zero, so callers set only the sides they
 * need.
 */
package app.map.ui

data class MapPaddingData(
    val leftPadding: Int = 0,
    val rightPadding: Int = 0,
    val topPadding: Int = 0,
    val bottomPadding: Int = 0
)
