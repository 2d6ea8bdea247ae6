/*
 * Wraps a native route attribute holding duration entries placed along the route by position.
 * Every property and query is a fresh native call on the wrapped pointer, so the object must stay
 * open while in use.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject

public class SecondsRouteLongAttribute(nativePtr: Long) : NativeObject(nativePtr) {
    
    /**
     * Releases the native side through close when the garbage collector finalizes this wrapper.
     */
    public fun finalize(): Unit = close()


    public external fun calculateDuration(routePoint: RoutePoint): Duration
    /**
     * Each read goes back to native code and builds a new list.
     */
    public val entries: List<SecondsRouteLongEntry>
        get() = _entries()
    private external fun _entries(): List<SecondsRouteLongEntry>

    public external fun entries(begin: RoutePoint, end: RoutePoint): List<SecondsRouteLongEntry>
    public val first: SecondsRouteLongEntry
        get() = _first()
    private external fun _first(): SecondsRouteLongEntry

    public external fun entry(point: RoutePoint): SecondsRouteLongEntry
    public val isEmpty: Boolean
        get() = _isEmpty()
    private external fun _isEmpty(): Boolean

    public val last: SecondsRouteLongEntry
        get() = _last()
    private external fun _last(): SecondsRouteLongEntry

    public val size: Long
        get() = _size()
    private external fun _size(): Long

    public companion object
}
