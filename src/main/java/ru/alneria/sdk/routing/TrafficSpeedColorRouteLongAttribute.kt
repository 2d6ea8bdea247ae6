/*
 * Wraps a native container of traffic speed colours along a route, one
 * TrafficSpeedColorRouteLongEntry per segment, and Traffic.speedColors returns one. Reads of
 * entries, first, last, size and isEmpty each go to a private native getter.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class TrafficSpeedColorRouteLongAttribute internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    /**
     * Hooked into JVM finalization, so the garbage collector calls close on this wrapper.
     */
    public fun finalize() {
        close()
    }

    /**
     * Native range query for the entries between begin and end.
     */
    public external fun entries(begin: RoutePoint, end: RoutePoint): List<TrafficSpeedColorRouteLongEntry>

    public external fun entry(point: RoutePoint): TrafficSpeedColorRouteLongEntry

    public val entries: List<TrafficSpeedColorRouteLongEntry>
        get() = _entries()

    public val first: TrafficSpeedColorRouteLongEntry
        get() = _first()

    public val last: TrafficSpeedColorRouteLongEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    private external fun _entries(): List<TrafficSpeedColorRouteLongEntry>

    private external fun _first(): TrafficSpeedColorRouteLongEntry

    private external fun _last(): TrafficSpeedColorRouteLongEntry

    private external fun _size(): Long

    private external fun _isEmpty(): Boolean

    public companion object {
    }
}
