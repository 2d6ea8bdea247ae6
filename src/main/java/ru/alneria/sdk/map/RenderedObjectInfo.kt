package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * Information about the object located at the point specified by the point screen.
 * @property closestViewportPoint The point on the screen where the user clicked.
 * @property closestMapPoint The point of object.
 * @property item Info about the object found at the point.
 */
data class RenderedObjectInfo
@JvmOverloads
constructor(
    val closestViewportPoint: ScreenPoint,
    val closestMapPoint: GeoPointWithElevation,
    val item: RenderedObject,
) {
    // Kept empty. Kotlin needs a declared companion before companion extension functions can be
    // added.
    companion object
}
