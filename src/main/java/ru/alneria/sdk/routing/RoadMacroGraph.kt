/*
 * A native-backed road macro graph package whose finalizer calls close to release its handle.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.update.Package

class RoadMacroGraph internal constructor(nativePtr: Long) : Package(nativePtr) {
    
    
    /** @suppress */
    companion object {}
    
    override fun finalize() {
        close()
    }
}
