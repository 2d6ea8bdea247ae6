/*
 * Wraps a native route attribute whose entries carry a RoutePoint, a RouteDistance length and a
 * RouteLaneSign. Getters call private external functions on every read, while entry(point) and
 * entries(begin, end) query native code directly; finalize closes the native object when it is
 * collected.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class LaneSignRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    private external fun _entries(): List<LaneSignRouteLongEntry>

    private external fun _first(): LaneSignRouteLongEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): LaneSignRouteLongEntry

    private external fun _size(): Long

    external fun entries(begin: RoutePoint, end: RoutePoint): List<LaneSignRouteLongEntry>

    external fun entry(point: RoutePoint): LaneSignRouteLongEntry

    public val entries: List<LaneSignRouteLongEntry>
        get() = _entries()

    public val first: LaneSignRouteLongEntry
        get() = _first()

    public val last: LaneSignRouteLongEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    companion object
}
