/*
 * Wraps a native map object; only code in this module can build it from a native pointer. Each
 * read of id makes a fresh native call, and finalize releases the object through close.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.directory.DirectoryObjectId

public class DgisMapObject internal constructor(nativePointer: Long) : MapObject(nativePointer) {
    override fun finalize() {
        close()
    }

    public val id: DirectoryObjectId
        get() = _id()
    private external fun _id(): DirectoryObjectId

    public companion object
}
