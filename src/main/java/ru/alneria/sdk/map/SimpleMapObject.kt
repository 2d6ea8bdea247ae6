package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoRect

/**
 * @class SimpleMapObject
 * An object that can be displayed on the map.
 */
open class SimpleMapObject internal constructor(nativePtr: NativePointer) : MapObject(nativePtr) {
    internal companion object {}

    override fun finalize() {
        close()
    }

    val bounds: GeoRect get() = _bounds()

    /**
     *  Z-index of the object.
     */
    var zIndex: ZIndex
        get() = _zIndex()
        set(value) {
            _setZIndex(value)
        }

    /**
     *  Visibility of the object.
     */
    var isVisible: Boolean
        get() = _isVisible()
        set(value) {
            _setVisible(value)
        }

    private external fun _bounds(): GeoRect

    private external fun _isVisible(): Boolean

    private external fun _setVisible(visible: Boolean)

    private external fun _setZIndex(zIndex: ZIndex)

    private external fun _zIndex(): ZIndex
}
