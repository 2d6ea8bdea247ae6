/*
 * Wraps a native object listing voices; voices calls native code on every read, and voicesChannel
 * returns a StatefulChannel carrying the voice list.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class VoiceManager(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    private external fun _voices(): List<Voice>

    val voices: List<Voice>
        get() = _voices()

    private external fun _voicesChannel(): StatefulChannel<List<Voice>>

    val voicesChannel: StatefulChannel<List<Voice>>
        get() = _voicesChannel()

    companion object {
    }
}
