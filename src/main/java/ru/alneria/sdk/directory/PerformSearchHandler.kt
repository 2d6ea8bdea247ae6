/*
 * Wraps a native handle and exposes the SearchQuery it carries, fetched through a native call each
 * time searchQuery is read.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  Handler for searching according to text entered by user.
 */
@kotlin.ExperimentalStdlibApi
public class PerformSearchHandler internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    /**
     * Run by the garbage collector; forwards to the inherited close().
     */
    public fun finalize() {
        close()
    }

    public val searchQuery: SearchQuery
        get() {
            return _searchQuery()
        }

    private external fun _searchQuery(): SearchQuery
}
