/*
 * Polyline map object created from PolylineOptions. Its color, width, points, erased part and
 * optional dashed or gradient styling are passed to native code on every get and set, with no
 * Kotlin-side caching. The public constructor passes a zero pointer to SimpleMapObject and then
 * calls _constructor to create the native line. finalize closes it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

public class Polyline internal constructor(_internalPtr: Long) : SimpleMapObject(_internalPtr) {
    public var color: Color
        get() = _color()
        set(value) = _setColor(value)
    /**
     * Nullable. The setter hands a null value to native code unchanged.
     */
    public var dashedPolylineOptions: DashedPolylineOptions?
        get() = _dashedPolylineOptions()
        set(value) = _setDashedPolylineOptions(value)
    public var erasedPart: Double
        get() = _erasedPart()
        set(value) = _setErasedPart(value)
    /**
     * Nullable like the dashed options; getter and setter are separate native calls.
     */
    public var gradientPolylineOptions: GradientPolylineOptions?
        get() = _gradientPolylineOptions()
        set(value) = _setGradientPolylineOptions(value)
    /**
     * Setting replaces the whole point list in one native call.
     */
    public var points: List<GeoPoint>
        get() = _points()
        set(value) = _setPoints(value)
    public var width: LogicalPixel
        get() = _width()
        set(value) = _setWidth(value)

    public companion object

    public override fun finalize() {
        close()
    }
    public constructor(options: PolylineOptions): this(0L) {
        this._constructor(options)
    }

    private external fun _color(): Color
    private external fun _constructor(options: PolylineOptions)
    private external fun _dashedPolylineOptions(): DashedPolylineOptions?
    private external fun _erasedPart(): Double
    private external fun _gradientPolylineOptions(): GradientPolylineOptions?
    private external fun _points(): List<GeoPoint>
    private external fun _setColor(color: Color)
    private external fun _setDashedPolylineOptions(options: DashedPolylineOptions?)
    private external fun _setErasedPart(part: Double)
    private external fun _setGradientPolylineOptions(options: GradientPolylineOptions?)
    private external fun _setPoints(points: List<GeoPoint>)
    private external fun _setWidth(width: LogicalPixel)
    private external fun _width(): LogicalPixel

}
