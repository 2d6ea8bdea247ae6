/*
 * Wraps a native route attribute whose entries pair a RoutePoint with a GeoPoint, and adds a total
 * length and point-to-coordinate lookups. Every public property getter forwards to a private
 * external function, so each read goes back into native code and nothing is cached on the Kotlin
 * side.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class GeoPointRouteAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Runs when the garbage collector collects the wrapper, so close releases the native object
     * even if callers never close it.
     */
    fun finalize() {
        close()
    }

    private external fun _entries(): List<GeoPointRouteEntry>

    private external fun _first(): GeoPointRouteEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): GeoPointRouteEntry

    private external fun _length(): RouteDistance

    private external fun _size(): Long

    external fun calculateGeoPoint(routePoint: RoutePoint): SegmentGeoPoint

    external fun entries(begin: RoutePoint, end: RoutePoint): List<GeoPointRouteEntry>

    external fun findNearBackward(point: RoutePoint): GeoPointRouteEntry

    external fun findNearForward(point: RoutePoint): GeoPointRouteEntry

    public val entries: List<GeoPointRouteEntry>
        get() = _entries()

    public val first: GeoPointRouteEntry
        get() = _first()

    public val last: GeoPointRouteEntry
        get() = _last()

    public val length: RouteDistance
        get() = _length()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    companion object
}
