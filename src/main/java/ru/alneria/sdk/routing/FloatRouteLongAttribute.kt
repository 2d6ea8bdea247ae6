/*
 * Exposes a float-valued attribute along a route through a native object. Every property and both
 * lookups call external functions on the pointer passed to NativeObject, so each read goes to the
 * native side and nothing is cached here.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

class FloatRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    val entries: List<FloatRouteLongEntry>
        get() = _entries()

    val first: FloatRouteLongEntry
        get() = _first()

    val last: FloatRouteLongEntry
        get() = _last()

    val size: Long
        get() = _size()

    val isEmpty: Boolean
        get() = _isEmpty()

    external fun entries(begin: RoutePoint, end: RoutePoint): List<FloatRouteLongEntry>

    external fun entry(point: RoutePoint): FloatRouteLongEntry

    private external fun _entries(): List<FloatRouteLongEntry>

    private external fun _first(): FloatRouteLongEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): FloatRouteLongEntry

    private external fun _size(): Long

    /**
     * Calls close when the garbage collector finalizes this wrapper.
     */
    fun finalize() {
        close()
    }

    companion object
}
