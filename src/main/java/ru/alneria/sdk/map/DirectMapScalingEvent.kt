/*
 * Holds a scaling input event: a Float zoom change, a timestamp and an optional centre. All of
 * them are read back through native getters.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Масштабирование карты.
 */
public class DirectMapScalingEvent : InputEvent {
    public val zoomDelta: Float
        get() = _zoomDelta()
    private external fun _zoomDelta(): Float
    /**
     * Nullable, because the event can be built without a centre.
     */
    public val scalingCenter: ScreenPoint?
        get() = _scalingCenter()
    private external fun _scalingCenter(): ScreenPoint?
    override fun finalize() {
        close()
    }
    private external fun _constructor(zoomDelta: Float, timestamp: Duration, scalingCenter: ScreenPoint?)

    /**
     * Omitting scalingCenter passes null to native setup. The object is first built with pointer
     * 0.
     */
    constructor(zoomDelta: Float, timestamp: Duration, scalingCenter: ScreenPoint? = null): this(0) {
        _constructor(zoomDelta, timestamp, scalingCenter)
    }

    internal constructor(nativePointer: Long) : super(nativePointer)

    public companion object
}
