/*
 * Builds a polygon in native code from a list of contours, each a list of points, and reads the
 * contours back through a native call on every access of contours.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

public class PolygonGeometry : Geometry {
    internal constructor(nativePtr: Long) : super(nativePtr)

    public constructor(contours: List<List<GeoPoint>>) : this(nativePtr = 0) {
        _constructor(contours)
    }

    public override fun finalize() {
        close()
    }

    private external fun _constructor(contours: List<List<GeoPoint>>)
    private external fun _contours(): List<List<GeoPoint>>

    /**
     * Contours of the polygon.
     */
    public val contours: List<List<GeoPoint>>
        get() = _contours()

    public companion object
}
