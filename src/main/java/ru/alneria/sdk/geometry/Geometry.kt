package ru.alneria.sdk.geometry

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

public open class Geometry : NativeObject {
    internal constructor(nativePtr: Long) : super(nativePtr) {
    }

    public open fun finalize() {
        close()
    }

    private external fun _kind(): GeometryKind

    /**
     * Geometry kind.
     */
    public val kind: GeometryKind
        get() = _kind()

    private external fun _bounds(): GeoRect

    /**
     * Rectangular area limited by maxPoint and minPoint, inside which object is bounded.
     */
    public val bounds: GeoRect
        get() = _bounds()

    private external fun _maxPoint(): GeoPoint

    /**
     * Northeastern (up-right) point of the object bounding rectangle.
     */
    public val maxPoint: GeoPoint
        get() = _maxPoint()

    private external fun _minPoint(): GeoPoint

    /**
     * Southwestern (down-left) point of the object bounding rectangle.
     */
    public val minPoint: GeoPoint
        get() = _minPoint()

    /**
     * Checks that current geometry intersects with the given geometry object.
     * @param geometry [Geometry] object to which an intersection is checked.
     * @return True if geometries intersects.
     */
    public external fun intersects(geometry: Geometry): Boolean

    public companion object
}
