/*
 * An event with no fields of its own; the public no-argument constructor creates its native
 * counterpart through _constructor.
 */
package ru.alneria.sdk.map

class CancelEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    constructor() : this(0L)  {
        _constructor()
    }

    private external fun _constructor()

    companion object {
    }

    override fun finalize() {
        close()
    }
}
