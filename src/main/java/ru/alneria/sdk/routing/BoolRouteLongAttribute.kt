/*
 * Wraps a native object held by pointer and reads its boolean route entries through JNI external
 * functions; nothing is cached on the Kotlin side.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class BoolRouteLongAttribute internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {

    public companion object

    /** @suppress */
    fun finalize() {
        // Releases the native object when the wrapper is garbage-collected.
        close()
    }

    public external fun entry(point: RoutePoint): BoolRouteLongEntry?

    public external fun entries(begin: RoutePoint, end: RoutePoint): List<BoolRouteLongEntry>

    /**
     * Each read of these properties makes a fresh native call.
     */
    public val entries: List<BoolRouteLongEntry>
        get() = this._entries()

    private external fun _entries(): List<BoolRouteLongEntry>

    public val first: BoolRouteLongEntry
        get() = this._first()

    private external fun _first(): BoolRouteLongEntry

    public val last: BoolRouteLongEntry
        get() = this._last()

    private external fun _last(): BoolRouteLongEntry

    public val size: Long
        get() = this._size()

    private external fun _size(): Long

    public val isEmpty: Boolean
        get() = this._isEmpty()

    private external fun _isEmpty(): Boolean
}
