/*
 * Wraps a native container of settlement values along a route, one entry per segment. Each
 * property delegates to a private native getter on every read, so nothing is cached here.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class SettlementRouteLongAttribute internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    public fun finalize() {
        close()
    }

    /**
     * Native range query returning the entries between the begin and end route points.
     */
    public external fun entries(begin: RoutePoint, end: RoutePoint): List<SettlementRouteLongEntry>

    public external fun entry(point: RoutePoint): SettlementRouteLongEntry

    public val entries: List<SettlementRouteLongEntry>
        get() = _entries()

    public val first: SettlementRouteLongEntry
        get() = _first()

    public val last: SettlementRouteLongEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    private external fun _entries(): List<SettlementRouteLongEntry>

    private external fun _first(): SettlementRouteLongEntry

    private external fun _last(): SettlementRouteLongEntry

    private external fun _size(): Long

    private external fun _isEmpty(): Boolean

    public companion object {
    }
}
