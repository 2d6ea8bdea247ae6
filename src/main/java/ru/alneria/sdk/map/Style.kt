/*
 * Wraps a native style handle whose base attributes are fetched from native code on each read;
 * finalization releases it through close().
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * @class Style
 */
class Style internal constructor(nativePtr: NativePointer) : NativeObject(nativePtr) {
    internal companion object {}

    fun finalize() {
        close()
    }

    /**
     * Base attribute values.
     */
    val styleAttributes: Attributes get() = _styleAttributes()

    private external fun _styleAttributes(): Attributes
}
