/*
 * Holds an input event built either from a timestamp alone or from an existing native pointer.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

public class DirectMapControlEndEvent : InputEvent {
    override fun finalize() {
        close()
    }
    private external fun _constructor(timestamp: Duration)

    /**
     * Passes pointer 0 to the internal constructor first, then hands the timestamp to native
     * setup.
     */
    constructor(timestamp: Duration): this(0) {
        _constructor(timestamp)
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
