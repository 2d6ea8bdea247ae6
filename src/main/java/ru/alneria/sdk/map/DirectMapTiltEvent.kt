/*
 * Holds a tilt input event with a Float delta and a timestamp. The delta is read back from native
 * code on each access.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

public class DirectMapTiltEvent : InputEvent {
    public val delta: Float
        get() = _delta()
    private external fun _delta(): Float
    override fun finalize() {
        close()
    }
    private external fun _constructor(delta: Float, timestamp: Duration)

    /**
     * Builds with pointer 0, then passes delta and timestamp to native setup.
     */
    constructor(delta: Float, timestamp: Duration): this(0) {
        _constructor(delta, timestamp)
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
