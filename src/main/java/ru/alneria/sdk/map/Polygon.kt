/*
 * Polygon map object whose fill color, contours, stroke color and stroke width are read and
 * written through native calls on every property access. It is built from PolygonOptions: the
 * constructor passes a zero pointer to SimpleMapObject, then _constructor creates the native
 * polygon. finalize closes it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

public class Polygon internal constructor(_internalPtr: Long) : SimpleMapObject(_internalPtr) {
    public var color: Color
        get() = _color()
        set(value) = _setColor(value)
    /**
     * Outer list holds the contours; each inner list is one contour made of GeoPoints.
     */
    public var contours: List<List<GeoPoint>>
        get() = _contours()
        set(value) = _setContours(value)
    public var strokeColor: Color
        get() = _strokeColor()
        set(value) = _setStrokeColor(value)
    /**
     * Width is given as a LogicalPixel and handed straight to the native setter.
     */
    public var strokeWidth: LogicalPixel
        get() = _strokeWidth()
        set(value) = _setStrokeWidth(value)

    public companion object {}

    override fun finalize() {
        close()
    }
    public constructor(options: PolygonOptions): this(0L) {
        this._constructor(options)
    }

    private external fun _color(): Color
    private external fun _constructor(options: PolygonOptions)
    private external fun _contours(): List<List<GeoPoint>>
    private external fun _setColor(color: Color)
    private external fun _setContours(contours: List<List<GeoPoint>>)
    private external fun _setStrokeColor(color: Color)
    private external fun _setStrokeWidth(width: LogicalPixel)
    private external fun _strokeColor(): Color
    private external fun _strokeWidth(): LogicalPixel

}
