/*
 * Native-backed event for the start of map scaling that exposes its direction. The public
 * constructor starts from handle 0 and passes the direction natively.
 */
package ru.alneria.sdk.map

class MapScalingBeginEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    private external fun _direction(): MapScalingDirection
    public val direction: MapScalingDirection get() = _direction()

    private external fun _constructor(inDirection: MapScalingDirection)
    public constructor(inDirection: MapScalingDirection) : this(nativePtr = 0) {
        _constructor(inDirection)
    }

    override fun finalize() = close()

    companion object
}
