/*
 * A native-backed route attribute that gives RoadSubtype values along a route as entries of point,
 * length and subtype. Each public property is a thin getter over a private external function,
 * recomputed by native code on every access. The entry and entries lookups by route point are
 * direct native calls.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

/** @suppress */
class RoadSubtypeRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    val size: Long
        get() = _size()
    
    val entries: List<RoadSubtypeRouteLongEntry>
        get() = _entries()
    
    val first: RoadSubtypeRouteLongEntry?
        get() = _first()
    
    val last: RoadSubtypeRouteLongEntry?
        get() = _last()
    
    val isEmpty: Boolean
        get() = _isEmpty()
    
    external fun entry(point: RoutePoint): RoadSubtypeRouteLongEntry?
    
    external fun entries(begin: RoutePoint, end: RoutePoint): List<RoadSubtypeRouteLongEntry>
    
    private external fun _size(): Long
    
    private external fun _entries(): List<RoadSubtypeRouteLongEntry>
    
    private external fun _first(): RoadSubtypeRouteLongEntry?
    
    private external fun _last(): RoadSubtypeRouteLongEntry?
    
    private external fun _isEmpty(): Boolean
    
    /** @suppress */
    companion object
    
    /**
     * Closes the native object when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }
}
