package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 *  Handler that returns the found object.
 */
@kotlin.ExperimentalStdlibApi
public class SuggestObjectHandler internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }

    /**
     *  Returns the object that was submitted by the system as a prompt.
     */
    public val item: DirectoryObject
        get() {
            return _item()
        }

    private external fun _item(): DirectoryObject
}
