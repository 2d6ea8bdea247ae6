/*
 * Wraps a native container of TransportType values along a route, one entry per segment giving its
 * start point, length and type. Each property read calls a private native getter, and nothing is
 * held on the Kotlin side besides the native handle.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class TransportTypeRouteLongAttribute internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    public fun finalize() {
        close()
    }

    public external fun entries(begin: RoutePoint, end: RoutePoint): List<TransportTypeRouteLongEntry>

    /**
     * Native lookup of the single entry for one route point.
     */
    public external fun entry(point: RoutePoint): TransportTypeRouteLongEntry

    public val entries: List<TransportTypeRouteLongEntry>
        get() = _entries()

    public val first: TransportTypeRouteLongEntry
        get() = _first()

    public val last: TransportTypeRouteLongEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    private external fun _entries(): List<TransportTypeRouteLongEntry>

    private external fun _first(): TransportTypeRouteLongEntry

    private external fun _last(): TransportTypeRouteLongEntry

    private external fun _size(): Long

    private external fun _isEmpty(): Boolean

    public companion object {
    }
}
