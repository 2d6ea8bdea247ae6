/*
 * Native-backed event for the start of a map shift that exposes its direction. The public
 * constructor starts from handle 0 and passes the direction natively.
 */
package ru.alneria.sdk.map

class MapShiftBeginEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    private external fun _direction(): MapShiftDirection
    public val direction: MapShiftDirection get() = _direction()

    private external fun _constructor(inDirection: MapShiftDirection)
    public constructor(inDirection: MapShiftDirection) : this(nativePtr = 0) {
        _constructor(inDirection)
    }

    override fun finalize() = close()

    companion object
}
