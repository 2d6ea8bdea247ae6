package ru.alneria.sdk.map

import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.routing.RouteIndex
import ru.alneria.sdk.routing.RoutePoint
import ru.alneria.sdk.routing.TrafficRoute

/**
 * The only constructor is internal, so instances are obtained from the SDK rather than built by
 * callers.
 */
public class RoutePointMapObject internal constructor(nativePtr: Long) :
    MapObject(nativePtr) {
    /**
     * The geo point where route point object is located.
     * See also: [pointChannel].
     */
    public var point: GeoPoint
        get() = _point()
        set(value) {
            // point is the only writable property. Route, index, route point and kind are fixed
            // for the object's lifetime.
            _setPoint(value)
        }

    external private fun _point(): GeoPoint
    external private fun _setPoint(point: GeoPoint)

    /**
     * Channel to get updates on [point] property changes.
     * See also: [point].
     */

    public val pointChannel: StatefulChannel<GeoPoint>
        get() = _pointChannel()

    external private fun _pointChannel(): StatefulChannel<GeoPoint>

    /**
     * Route index in all routes.
     */

    public val routeIndex: RouteIndex
        get() = _routeIndex()

    external private fun _routeIndex(): RouteIndex

    /**
     * Route point.
     */

    public val routePoint: RoutePoint
        get() = _routePoint()

    external private fun _routePoint(): RoutePoint

    /**
     * Route point kind.
     */

    public val kind: RoutePointKind
        get() = _kind()

    external private fun _kind(): RoutePointKind

    /**
     * The corresponding route.
     */

    public val route: TrafficRoute
        get() = _route()

    external private fun _route(): TrafficRoute
    /**
     * Releases the native object once the wrapper is collected. Call close() directly for prompt
     * release.
     */
    override fun finalize() {
        close()
    }

    public companion object
}
