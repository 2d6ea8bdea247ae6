/*
 * Exposes a native cluster of map objects to Kotlin as a MapObject whose properties are thin
 * pass-throughs. Every getter and setter forwards to a private external function, so no state is
 * kept on the Kotlin side and each read returns the native object's current value. The cluster's
 * members, their count and its position are read-only, while its appearance settings can be
 * changed. Finalization releases the native object through close().
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 *  Represents a cluster collection in a simple scenario.
 */
class SimpleClusterObject internal constructor(nativePtr: NativePointer) : MapObject(nativePtr) {
    internal companion object {}

    override fun finalize() {
        // Runs close() when the garbage collector finalizes this wrapper, releasing the native
        // object behind nativePtr.
        close()
    }
    /**
     *  Anchor point of the icon.
     */
    var anchor: Anchor
        get() = _anchor()
        set(value) {
            _setAnchor(value)
        }

    /**
     *  Flag for object's appearing animation.
     */
    var animatedAppearance: Boolean
        get() = _animatedAppearance()
        set(value) {
            _setAnimatedAppearance(value)
        }

    /**
     *  Setup directional icon.
     */
    var iconMapDirection: MapDirection?
        get() = _iconMapDirection()
        set(value) {
            // Null is passed to native code unchanged, matching the nullable getter.
            _setIconMapDirection(value)
        }

    /**
     *  Icon opacity.
     */
    var iconOpacity: Opacity
        get() = _iconOpacity()
        set(value) {
            _setIconOpacity(value)
        }

    /**
     *  Icon width (in pixels logical @see ScreenPoint).
     */
    var iconWidth: LogicalPixel
        get() = _iconWidth()
        set(value) {
            _setIconWidth(value)
        }

    /**
     *  Returns count of objects in cluster.
     */
    val objectCount: Int get() = _objectCount()

    /**
     *  Get collection objects.
     */
    val objects: List<SimpleMapObject> get() = _objects()

    /**
     *  Cluster representation point.
     */
    val position: GeoPointWithElevation get() = _position()

    /**
     * The icon has no getter, so it can be set here but not read back through this class.
     */
    external fun setIcon(icon: Image)

    /**
     *  Cluster text.
     */
    var text: String
        get() = _text()
        set(value) {
            _setText(value)
        }

    /**
     *  Text style.
     */
    var textStyle: TextStyle
        get() = _textStyle()
        set(value) {
            _setTextStyle(value)
        }

    /**
     *  Z-index of the object.
     */
    var zIndex: ZIndex
        get() = _zIndex()
        set(value) {
            _setZIndex(value)
        }

    /**
     * Native implementations behind the properties above; each property getter or setter calls
     * exactly one of these.
     */
    private external fun _anchor(): Anchor

    private external fun _animatedAppearance(): Boolean

    private external fun _iconMapDirection(): MapDirection?

    private external fun _iconOpacity(): Opacity

    private external fun _iconWidth(): LogicalPixel

    private external fun _objectCount(): Int

    private external fun _objects(): List<SimpleMapObject>

    private external fun _position(): GeoPointWithElevation

    /**
     * Setters pass the new value on as given, with no checks on the Kotlin side before the native
     * call.
     */
    private external fun _setAnchor(anchor: Anchor)

    private external fun _setAnimatedAppearance(animatedAppearance: Boolean)

    private external fun _setIconMapDirection(direction: MapDirection?)

    private external fun _setIconOpacity(opacity: Opacity)

    private external fun _setIconWidth(width: LogicalPixel)

    private external fun _setText(text: String)

    private external fun _setTextStyle(style: TextStyle)

    private external fun _setZIndex(zIndex: ZIndex)

    private external fun _text(): String

    private external fun _textStyle(): TextStyle

    private external fun _zIndex(): ZIndex
}
