/*
 * Builds a polyline in native code from an ordered list of points; the internal constructor wraps
 * an existing native pointer instead, and points queries native code on each access.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

public class PolylineGeometry : Geometry {
    internal constructor(nativePtr: Long) : super(nativePtr)

    public constructor(points: List<GeoPoint>) : this(nativePtr = 0) {
        _constructor(points)
    }

    public override fun finalize() {
        close()
    }

    private external fun _constructor(points: List<GeoPoint>)
    private external fun _points(): List<GeoPoint>

    /**
     * List of points the polyline consists of.
     */
    public val points: List<GeoPoint>
        get() = _points()

    public companion object
}
