/*
 * Pairs the screen point where a drag began with the rendered object under it.
 */
package ru.alneria.sdk.map

public data class DragBeginData(
    public val point: ScreenPoint,
    public val item: RenderedObject,
) {
    public companion object
}
