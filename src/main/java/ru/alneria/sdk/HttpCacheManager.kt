package ru.alneria.sdk

/**
 * HTTP-cache manager class
 *
 * Used to track HTTP-cache size and clearing HTTP-cache.
 * It can be obtained using the HttpCacheManager Global function of the SDK.
 */
class HttpCacheManager(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    /**
     * Max HTTP-cache tracked size.
     */
    var maxSize: Long
        get() = _getMaxSize()
        set(size) = _setMaxSize(size)

    private external fun _setMaxSize(size: Long)
    private external fun _getMaxSize(): Long

    /**
     * Current HTTP-cache tracked size.
     */
    val currentSize: Long
        get() = _getCurrentSize()

    /**
     * Manually clear HTTP-cache
     */
    external fun clear()

    private external fun _getCurrentSize(): Long

    companion object
}
