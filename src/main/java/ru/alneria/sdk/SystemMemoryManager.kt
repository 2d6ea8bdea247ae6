package ru.alneria.sdk

/**
 * Manager that is able to reduce memory usage of the application
 * by hints about the memory load from the system.
 */
class SystemMemoryManager(nativePtr: Long) : NativeObject(nativePtr) {
    companion object {
    }

    // Releases the native object when collected.
    fun finalize() {
        // close() zeroes the pointer, so finalizing after an explicit close does nothing.
        close()
    }

    /**
     * Reduce application memory usage in the reaction on the memory load.
     */
    public external fun reduceMemoryUsage()
}
