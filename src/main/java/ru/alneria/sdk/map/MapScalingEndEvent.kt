/*
 * Native-backed event marking scaling's end; the public constructor starts from handle 0.
 */
package ru.alneria.sdk.map

class MapScalingEndEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    private external fun _constructor()
    public constructor() : this(nativePtr = 0) {
        _constructor()
    }

    override fun finalize() = close()

    companion object
}
