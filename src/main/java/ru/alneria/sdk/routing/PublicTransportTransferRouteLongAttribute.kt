/*
 * Wraps a native handle holding transfer entries keyed by route point. Every property getter calls
 * a private external function, so each read goes into native code and nothing is cached on the
 * Kotlin side. Each entry is a PublicTransportTransferRouteLongEntry.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

class PublicTransportTransferRouteLongAttribute(nativePtr: Long) : NativeObject(nativePtr) {

    val isEmpty: Boolean
        get() = _isEmpty()
    external fun entry(point: RoutePoint): PublicTransportTransferRouteLongEntry

    val entries: List<PublicTransportTransferRouteLongEntry>
        get() = _entries()
    external fun entries(begin: RoutePoint, end: RoutePoint): List<PublicTransportTransferRouteLongEntry>

    val first: PublicTransportTransferRouteLongEntry
        get() = _first()
    val last: PublicTransportTransferRouteLongEntry
        get() = _last()
    val size: Long
        get() = _size()

    private external fun _isEmpty(): Boolean
    
    private external fun _entries(): List<PublicTransportTransferRouteLongEntry>

    private external fun _first(): PublicTransportTransferRouteLongEntry

    private external fun _last(): PublicTransportTransferRouteLongEntry

    private external fun _size(): Long

    /**
     * Runs when the garbage collector finalizes this object and passes the native handle to
     * NativeObject.close.
     */
    fun finalize() {
        close()
    }

    companion object
}
