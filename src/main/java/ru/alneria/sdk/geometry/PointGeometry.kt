package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * [Geometry] of point type.
 */
public class PointGeometry : Geometry {
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * @param point [GeoPoint] 2d location coordinate.
     */
    public constructor(point: GeoPoint) : this(nativePtr = 0) {
        _constructor(point)
    }

    /**
     * @param point [GeoPointWithElevation] 3d location coordinate.
     */
    public constructor(point: GeoPointWithElevation) : this(nativePtr = 0) {
        _constructor(point)
    }

    public override fun finalize() {
        close()
    }

    private external fun _constructor(point: GeoPoint)
    private external fun _constructor(point: GeoPointWithElevation)
    private external fun _point(): PointGeometryData

    /**
     * Point data of this geometry, either a [GeoPoint] or a [GeoPointWithElevation].
     */
    public val point: PointGeometryData
        get() = _point()

    public companion object
}
