/*
 * Wraps a native route attribute whose entries pair a RoutePoint with an Obstacle, offering range
 * queries and forward or backward lookups from a point. Each getter reads through a private
 * external function with no Kotlin-side caching.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class ObstacleRouteAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Closing on collection releases the native object held through NativeObject.
     */
    fun finalize() {
        close()
    }

    private external fun _entries(): List<ObstacleRouteEntry>

    private external fun _first(): ObstacleRouteEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): ObstacleRouteEntry

    private external fun _size(): Long

    external fun entries(begin: RoutePoint, end: RoutePoint): List<ObstacleRouteEntry>

    external fun findNearBackward(point: RoutePoint): ObstacleRouteEntry

    external fun findNearForward(point: RoutePoint): ObstacleRouteEntry

    public val entries: List<ObstacleRouteEntry>
        get() = _entries()

    public val first: ObstacleRouteEntry
        get() = _first()

    public val last: ObstacleRouteEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    companion object
}
