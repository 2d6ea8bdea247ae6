/*
 * Kotlin view of a native collection of route points. Every query goes into native code on each
 * call, including the property getters, so nothing is cached on this side.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class VoidRouteAttribute(ptr: Long) : NativeObject(ptr) {
    /**
     * Calls the inherited close() when the garbage collector finalizes the object.
     */
    fun finalize() {
        close()
    }

    public external fun findNearForward(point: RoutePoint): RoutePoint?
    public external fun findNearBackward(point: RoutePoint): RoutePoint?

    public external fun entries(begin: RoutePoint, end: RoutePoint): List<RoutePoint>
    private external fun _entries(): List<RoutePoint>
    public val entries: List<RoutePoint> get() = _entries()

    private external fun _first(): RoutePoint?
    public val first: RoutePoint? get() = _first()

    private external fun _last(): RoutePoint?
    public val last: RoutePoint? get() = _last()

    private external fun _size(): Long
    public val size: Long get() = _size()

    private external fun _isEmpty(): Boolean
    public val isEmpty: Boolean get() = _isEmpty()

    companion object
}
