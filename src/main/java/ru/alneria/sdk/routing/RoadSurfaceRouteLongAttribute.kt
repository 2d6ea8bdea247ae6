/*
 * Exposes a native route attribute of RoadSurface values. Each entry pairs a route point and a
 * length with a surface kind. The size, first, last, isEmpty and entries properties query native
 * code each time they are read, so the same values come back only while the native data is
 * unchanged.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

/** @suppress */
class RoadSurfaceRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    val size: Long
        get() = _size()
    
    val entries: List<RoadSurfaceRouteLongEntry>
        get() = _entries()
    
    val first: RoadSurfaceRouteLongEntry?
        get() = _first()
    
    val last: RoadSurfaceRouteLongEntry?
        get() = _last()
    
    val isEmpty: Boolean
        get() = _isEmpty()
    
    external fun entry(point: RoutePoint): RoadSurfaceRouteLongEntry?
    
    external fun entries(begin: RoutePoint, end: RoutePoint): List<RoadSurfaceRouteLongEntry>
    
    private external fun _size(): Long
    
    private external fun _entries(): List<RoadSurfaceRouteLongEntry>
    
    private external fun _first(): RoadSurfaceRouteLongEntry?
    
    private external fun _last(): RoadSurfaceRouteLongEntry?
    
    private external fun _isEmpty(): Boolean
    
    /** @suppress */
    companion object
    
    /**
     * The finalizer hands cleanup to close, freeing the native object on collection.
     */
    override fun finalize() {
        close()
    }
}
