/*
 * Holds a shift input event: the screen shift plus the shifted screen point. Unlike rotation and
 * scaling, the point is required here.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Перемещение карты.
 */
public class DirectMapShiftEvent : InputEvent {
    public val screenShift: ScreenShift
        get() = _screenShift()
    private external fun _screenShift(): ScreenShift
    /**
     * Not nullable, because the constructor demands a point for every shift.
     */
    public val shiftedPoint: ScreenPoint
        get() = _shiftedPoint()
    private external fun _shiftedPoint(): ScreenPoint
    override fun finalize() {
        close()
    }
    private external fun _constructor(screenShift: ScreenShift, shiftedPoint: ScreenPoint, timestamp: Duration)

    /**
     * Argument order differs from native storage readers: shift, point, then timestamp, matching
     * _constructor.
     */
    constructor(screenShift: ScreenShift, shiftedPoint: ScreenPoint, timestamp: Duration): this(0) {
        _constructor(screenShift, shiftedPoint, timestamp)
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
