/*
 * Wraps a native renderer that takes a cluster object and returns the SimpleClusterOptions
 * describing how to draw it, with all work done in native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * SimpleCluster renderer class.
 */
internal class SimpleClusterRendererImpl internal constructor(nativePtr: NativePointer) : NativeObject(nativePtr), SimpleClusterRenderer {
    internal companion object {}

    fun finalize() {
        close()
    }
    /**
     *  Renders SimpleCluster.
     */
    override external fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions
}
