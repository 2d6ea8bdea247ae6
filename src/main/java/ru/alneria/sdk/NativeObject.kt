/*
 * Wraps a native handle held as a long and releases it once on close. Instances are compared
 * through a value the native side reports for the handle.
 */
package ru.alneria.sdk

/**
 * Native object.
 *
 * @param nativePtr Native pointer.
 */
open class NativeObject(private var nativePtr: Long) : AutoCloseable {
    companion object {
        @JvmStatic
        private external fun close(nativePtr: Long)
        @JvmStatic
        private external fun clone(nativePtr: Long): Long
        @JvmStatic
        private external fun getValue(nativePtr: Long): Long
    }

    internal fun cloneNativePtr() = Companion.clone(nativePtr)

    override fun close() {
        // Swapping the pointer to zero under the lock lets only the first close call release the
        // handle, because later calls read zero.
        var nativePtr = 0L
        synchronized(this) {
            nativePtr = this.nativePtr
            this.nativePtr = 0L
        }

        if (nativePtr != 0L) {
            Companion.close(nativePtr)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return Companion.getValue(nativePtr) == Companion.getValue((other as NativeObject).nativePtr)
    }

    override fun hashCode(): Int {
        // Folds the 64-bit native value into an Int, as Long.hashCode does.
        return Companion.getValue(nativePtr).let { (it xor (it ushr 32)).toInt() }
    }

    fun isValid(): Boolean {
        return nativePtr != 0L
    }
}
