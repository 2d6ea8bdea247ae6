/*
 * Reads and sets the navigation voice held by a native object; voice queries native code on each
 * access.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject

class VoiceSelector(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    private external fun _voice(): NavigationVoice
    external fun setVoice(voice: NavigationVoice)

    val voice: NavigationVoice
        get() = _voice()

    companion object {
    }
}
