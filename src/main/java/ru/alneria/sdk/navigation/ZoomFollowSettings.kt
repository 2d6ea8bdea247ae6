/*
 * Holds follow-zoom tuning in a native object: two route distances around a maneuver and a
 * sequence of speed-range-to-zoom entries. Every property get and set goes straight to a private
 * external function, so nothing is cached on the Kotlin side.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.routing.RouteDistance

class ZoomFollowSettings(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native object through close() when the garbage collector finalizes this
     * wrapper.
     */
    fun finalize() {
        close()
    }

    private external fun _getMaxDistanceAfterManeuverToZoom(): RouteDistance
    private external fun _setMaxDistanceAfterManeuverToZoom(maxDistanceAfterManeuverToZoom: RouteDistance)

    private external fun _getMaxDistanceBeforeManeuverToZoom(): RouteDistance
    private external fun _setMaxDistanceBeforeManeuverToZoom(maxDistanceBeforeManeuverToZoom: RouteDistance)

    private external fun _getSpeedRangeToZoomSequence(): List<SpeedRangeToZoom>
    private external fun _setSpeedRangeToZoomSequence(speedRangeToZoomSequence: List<SpeedRangeToZoom>)

    var maxDistanceAfterManeuverToZoom: RouteDistance
        get() = _getMaxDistanceAfterManeuverToZoom()
        set(value) = _setMaxDistanceAfterManeuverToZoom(value)

    var maxDistanceBeforeManeuverToZoom: RouteDistance
        get() = _getMaxDistanceBeforeManeuverToZoom()
        set(value) = _setMaxDistanceBeforeManeuverToZoom(value)

    /**
     * The whole list is handed to native code on each assignment.
     */
    var speedRangeToZoomSequence: List<SpeedRangeToZoom>
        get() = _getSpeedRangeToZoomSequence()
        set(value) = _setSpeedRangeToZoomSequence(value)

    companion object {
    }
}
