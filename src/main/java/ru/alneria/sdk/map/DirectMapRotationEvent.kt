/*
 * Holds a rotation input event: a bearing change, a timestamp and an optional centre. Its getters
 * read the values back from native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.Bearing

/**
 * Вращение карты.
 */
public class DirectMapRotationEvent : InputEvent {
    /**
     * Nothing is cached on the Kotlin side, so each access crosses into native code.
     */
    public val bearingDelta: Bearing
        get() = _bearingDelta()
    private external fun _bearingDelta(): Bearing
    public val rotationCenter: ScreenPoint?
        get() = _rotationCenter()
    private external fun _rotationCenter(): ScreenPoint?
    override fun finalize() {
        close()
    }
    private external fun _constructor(bearingDelta: Bearing, timestamp: Duration, rotationCenter: ScreenPoint?)

    /**
     * rotationCenter defaults to null, so callers may omit it, and that null reaches _constructor
     * unchanged. Setup runs after the object is built with pointer 0.
     */
    constructor(bearingDelta: Bearing, timestamp: Duration, rotationCenter: ScreenPoint? = null): this(0) {
        _constructor(bearingDelta, timestamp, rotationCenter)
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
