/*
 * A native route attribute holding RoadType values along a route as entries of point, length and
 * type. Each property getter calls a private external function, and entry and entries look up
 * values by route point in native code.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

/** @suppress */
class RoadTypeRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    val size: Long
        get() = _size()
    
    val entries: List<RoadTypeRouteLongEntry>
        get() = _entries()
    
    val first: RoadTypeRouteLongEntry?
        get() = _first()
    
    val last: RoadTypeRouteLongEntry?
        get() = _last()
    
    val isEmpty: Boolean
        get() = _isEmpty()
    
    external fun entry(point: RoutePoint): RoadTypeRouteLongEntry?
    
    external fun entries(begin: RoutePoint, end: RoutePoint): List<RoadTypeRouteLongEntry>
    
    private external fun _size(): Long
    
    private external fun _entries(): List<RoadTypeRouteLongEntry>
    
    private external fun _first(): RoadTypeRouteLongEntry?
    
    private external fun _last(): RoadTypeRouteLongEntry?
    
    private external fun _isEmpty(): Boolean
    
    /** @suppress */
    companion object
    
    /**
     * On garbage collection, close releases the native object behind this attribute.
     */
    override fun finalize() {
        close()
    }
}
