/*
 * Native-backed event for the start of a map rotation that exposes its direction. The public
 * constructor starts from handle 0 and runs native construction with the direction.
 */
package ru.alneria.sdk.map

class MapRotationBeginEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    private external fun _direction(): MapRotationDirection
    public val direction: MapRotationDirection get() = _direction()

    private external fun _constructor(inDirection: MapRotationDirection)
    public constructor(inDirection: MapRotationDirection) : this(nativePtr = 0) {
        _constructor(inDirection)
    }

    override fun finalize() = close()

    companion object
}
