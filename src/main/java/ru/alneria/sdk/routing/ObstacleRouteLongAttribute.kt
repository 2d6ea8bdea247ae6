/*
 * Wraps a native route attribute whose entries carry a RoutePoint, a RouteDistance length and an
 * Obstacle. Getters call private external functions on every read, entry(point) and entries(begin,
 * end) query native code directly, and finalize closes the native object when it is collected.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class ObstacleRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    private external fun _entries(): List<ObstacleRouteLongEntry>

    private external fun _first(): ObstacleRouteLongEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): ObstacleRouteLongEntry

    private external fun _size(): Long

    external fun entries(begin: RoutePoint, end: RoutePoint): List<ObstacleRouteLongEntry>

    external fun entry(point: RoutePoint): ObstacleRouteLongEntry

    public val entries: List<ObstacleRouteLongEntry>
        get() = _entries()

    public val first: ObstacleRouteLongEntry
        get() = _first()

    public val last: ObstacleRouteLongEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    companion object
}
