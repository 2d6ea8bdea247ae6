package ru.alneria.sdk.map

public class ScaleMapEvent internal constructor(nativePtr: Long) : Event(nativePtr) {
    /**
     * Creates a scale event.
     * @param zoomDelta map zooming factor
     * @param scalingCenter screen point specifying scaling center
     */
    public constructor(zoomDelta: Float, scalingCenter: ScreenPoint? = null) : this(0) {
        // scalingCenter may be null here, yet the getter returns a non-null ScreenPoint. What is
        // returned in that case is decided by native code.
        _constructor(zoomDelta, scalingCenter)
    }


    external private fun _constructor(zoomDelta: Float, scalingCenter: ScreenPoint?)

    /**
     * Map zooming factor.
     */

    public val zoomDelta: Float
        get() = _zoomDelta()

    external private fun _zoomDelta(): Float

    /**
     * Screen point specifying scaling center.
     */

    public val scalingCenter: ScreenPoint
        get() = _scalingCenter()

    external private fun _scalingCenter(): ScreenPoint

    /**
     * Releases the native event when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }

    public companion object
}
