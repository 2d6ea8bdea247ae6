package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.routing.RouteDistance
import ru.alneria.sdk.routing.RouteIndex
import ru.alneria.sdk.routing.TrafficRoute

/**
 * The object's state lives in native code and every property getter or setter crosses JNI, so
 * nothing is cached in this class and two reads can return different values.
 */
class RouteMapObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {
    /**
     * Creates a route map object.
     * @param route Traffic route
     * @param isActive Whether active route
     * @param index Route index
     * @param displayFlags Route display flags. When null default flags will be set.
     */
    public constructor(
        route: TrafficRoute,
        isActive: Boolean,
        index: RouteIndex,
        displayFlags: EnumSet<RouteMapObjectDisplayFlag>? = null,
    ) : this(0) {
        // A secondary constructor must delegate to the primary one, so the wrapper first gets a
        // zero pointer. The native object is created only by this call. A null displayFlags is
        // passed through unchanged, and the default flags are then chosen on the native side.
        _constructor(route, isActive, index, displayFlags)
    }


    external private fun _constructor(
        route: TrafficRoute,
        isActive: Boolean,
        index: RouteIndex,
        displayFlags: EnumSet<RouteMapObjectDisplayFlag>?,
    )

    /**
     * The value is not stored here. Each read asks native code, so use isActiveChannel to react to
     * changes rather than polling.
     */
    public var isActive: Boolean
        get() = _isActive()
        set(value) {
            _setActive(value)
        }

    external private fun _isActive(): Boolean
    external private fun _setActive(isActive: Boolean)

    /**
     * Allows to get updates on the active property.
     */
    public val isActiveChannel: StatefulChannel<Boolean>
        get() = _isActiveChannel()

    external private fun _isActiveChannel(): StatefulChannel<Boolean>
    /**
     * Random item that is laying on the route.
     * Used for anchoring the callout.
     * See also [calloutPosition] and [calloutPositionChannel].
     */

    public val calloutPosition: List<CalloutMapPosition>
        get() = _calloutPosition()

    external private fun _calloutPosition(): List<CalloutMapPosition>

    /**
     * Channel for random item that is laying on the route.
     * Used for anchoring the callout.
     * See also [calloutPosition] and [calloutPositionChannel].
     */
    public val calloutPositionChannel: StatefulChannel<List<CalloutMapPosition>>
        get() = _calloutPositionChannel()

    external private fun _calloutPositionChannel(): StatefulChannel<List<CalloutMapPosition>>
    /**
     * Computed passed distance along the route in meters.
     */
    public var passedDistance: RouteDistance
        get() = _passedDistance()
        set(value) {
            _setPassedDistance(value)
        }

    external private fun _passedDistance(): RouteDistance
    external private fun _setPassedDistance(passedDistance: RouteDistance)

    /**
     * Allows to get updates on the passedDistance property.
     */
    public val passedDistanceChannel: StatefulChannel<RouteDistance>
        get() = _passedDistanceChannel()

    external private fun _passedDistanceChannel(): StatefulChannel<RouteDistance>
    /**
     * Route index.
     */

    public val routeIndex: RouteIndex
        get() = _routeIndex()

    external private fun _routeIndex(): RouteIndex

    /**
     * Corresponding traffic route.
     */
    public val route: TrafficRoute
        get() = _route()

    external private fun _route(): TrafficRoute

    /**
     * Current route display flags.
     */
    public var displayFlags: EnumSet<RouteMapObjectDisplayFlag>
        get() = _displayFlags()
        set(value) {
            // Changing the EnumSet returned by the getter does not call this setter. Assign a
            // whole set to make a change take effect.
            _setDisplayFlags(value)
        }

    external private fun _displayFlags(): EnumSet<RouteMapObjectDisplayFlag>
    external private fun _setDisplayFlags(flags: EnumSet<RouteMapObjectDisplayFlag>)

    /**
     * Allows to get updates on the displayFlags property.
     */
    public val displayFlagsChannel: StatefulChannel<EnumSet<RouteMapObjectDisplayFlag>>
        get() = _displayFlagsChannel()

    external private fun _displayFlagsChannel(): StatefulChannel<EnumSet<RouteMapObjectDisplayFlag>>
    /**
     * Releases the native object when the wrapper is collected. Finalization timing is not
     * guaranteed, so call close() directly for prompt release.
     */
    override fun finalize() {
        close()
    }

    /**
     * This is left empty so that callers can attach companion extension functions to the type.
     */
    public companion object
}
