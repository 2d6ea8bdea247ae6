/*
 * Wraps a native container of string values along a route, one entry per segment. The public
 * properties are thin getters over private native functions, and each read makes a new native
 * call.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class StringRouteLongAttribute internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    public fun finalize() {
        close()
    }

    /**
     * Asks native code for the entries between the two route points.
     */
    public external fun entries(begin: RoutePoint, end: RoutePoint): List<StringRouteLongEntry>

    public external fun entry(point: RoutePoint): StringRouteLongEntry

    public val entries: List<StringRouteLongEntry>
        get() = _entries()

    public val first: StringRouteLongEntry
        get() = _first()

    public val last: StringRouteLongEntry
        get() = _last()

    /**
     * The count is a Long as returned by native code, not an Int.
     */
    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    private external fun _entries(): List<StringRouteLongEntry>

    private external fun _first(): StringRouteLongEntry

    private external fun _last(): StringRouteLongEntry

    private external fun _size(): Long

    private external fun _isEmpty(): Boolean

    public companion object {
    }
}
