/*
 * A circle map object whose color, centre, radius, stroke color and stroke width live in native
 * code. Each property getter and setter forwards straight to its paired external function, so
 * nothing is cached on the Kotlin side and every read or write crosses into native code. Instances
 * are either wrapped from an existing native pointer or created from CircleOptions.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

class Circle internal constructor(nativePtr: Long) : SimpleMapObject(nativePtr) {

    var color: Color
        get() = _color()
        set(value) {
            _setColor(value)
        }
    private external fun _color(): Color
    private external fun _setColor(color: Color)

    /**
     * Passes 0L to the base constructor, then hands the options to the native _constructor.
     */
    constructor(options: CircleOptions) : this(0L)  {
        _constructor(options)
    }

    private external fun _constructor(options: CircleOptions)

    var position: GeoPoint
        get() = _position()
        set(value) {
            _setPosition(value)
        }
    private external fun _position(): GeoPoint
    private external fun _setPosition(position: GeoPoint)

    var radius: Meter
        get() = _radius()
        set(value) {
            _setRadius(value)
        }
    private external fun _radius(): Meter
    private external fun _setRadius(radius: Meter)

    var strokeColor: Color
        get() = _strokeColor()
        set(value) {
            _setStrokeColor(value)
        }
    private external fun _strokeColor(): Color
    private external fun _setStrokeColor(color: Color)

    var strokeWidth: LogicalPixel
        get() = _strokeWidth()
        set(value) {
            _setStrokeWidth(value)
        }
    private external fun _strokeWidth(): LogicalPixel
    private external fun _setStrokeWidth(width: LogicalPixel)

    companion object {
    }

    /**
     * Calls close() when the garbage collector finalizes the object.
     */
    override fun finalize() {
        close()
    }
}
