package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 * Manager for making async request to static map.
 */
class StaticMapManagerInternal internal constructor(nativePtr: NativePointer) : NativeObject(nativePtr) {
    internal companion object {}

    fun finalize() {
        close()
    }

    /**
     * Constructor.
     */
    internal constructor(context: Context) : this(0L) {
        _constructor(context)
    }

    private external fun _constructor(context: Context)

    /**
     * Request to generate image of map by given options
     */
    external fun generate(options: StaticMapOptionsInternal): Future<ImageData>
}
