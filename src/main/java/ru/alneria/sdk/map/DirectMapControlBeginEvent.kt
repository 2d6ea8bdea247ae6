/*
 * Holds an event that carries no data. The public constructor starts from pointer 0 and then runs
 * native setup, while the internal constructor wraps an existing pointer.
 */
package ru.alneria.sdk.map

public class DirectMapControlBeginEvent : Event {
    override fun finalize() {
        close()
    }
    private external fun _constructor()

    constructor(): this(0) {
        _constructor()
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
