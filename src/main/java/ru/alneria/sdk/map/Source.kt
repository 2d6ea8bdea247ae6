/*
 * Base wrapper for a native source handle, released through close() on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * @class Source
 */
open class Source internal constructor(nativePtr: NativePointer) : NativeObject(nativePtr) {
    internal companion object {}

    open fun finalize() {
        close()
    }
}
