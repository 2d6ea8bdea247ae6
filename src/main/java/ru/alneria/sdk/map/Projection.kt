package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * Coordinate projection.
 * It is necessary to match screen and map coordinates.
 */
class Projection internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Projects a geographic coordinate onto a plane.
     *
     * @param point Geographic coordinate.
     *
     * @return Coordinate on the screen.
     */
    external fun mapToScreen(point: GeoPoint): ScreenPoint

    /**
     * Projects geographical coordinates with elevation onto a plane.
     *
     * @param point Geographic coordinates with elevation.
     *
     * @return Coordinate on the screen.
     */
    external fun mapToScreen(point: GeoPointWithElevation): ScreenPoint

    /**
     * Projects a screen coordinate onto a map.
     *
     * @param point Coordinate on the screen.
     *
     * @return Geographic coordinate.
     */
    external fun screenToMap(point: ScreenPoint): GeoPoint

    /**
     * Frees resources associated with the instance of the structure.
     */
    public fun finalize() {
        // Runs when the garbage collector reclaims the object, at no set time. It releases through
        // the same close() used for explicit release.
        close()
    }

    /**
     * Kept empty so companion extensions can be declared for Projection.
     */
    companion object
}
