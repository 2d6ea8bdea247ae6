package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  A query that is used to promt by the [SearchManager].
 */
@kotlin.ExperimentalStdlibApi
public class SuggestQuery internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }
}
