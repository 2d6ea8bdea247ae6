package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  A search query that is used to search by the [SearchManager].
 */
@kotlin.ExperimentalStdlibApi
public class SearchQuery internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }
}
