package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject

class NavigationVoice(nativePtr: Long) : NativeObject(nativePtr) {
    // Releases the native object when the wrapper is collected
    fun finalize() {
        // The JVM invokes a finalizer at most once per object.
        close()
    }

    companion object
}
