/*
 * Base class for map events backed by a native object; only code in this module can build it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

public open class Event internal constructor(nativePointer: Long) : NativeObject(nativePointer) {
    /**
     * Open so that subclasses can override it; each shown override also just calls close.
     */
    public open fun finalize() {
        close()
    }

    public companion object
}
