/*
 * Holds an immutable x, y screen position; both default to zero.
 */
package ru.alneria.sdk.map

/**
 * The screen point.
 */
public data class ScreenPoint(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
) {
    /**
     * Empty, but allows extension functions on ScreenPoint.Companion.
     */
    public companion object
}
