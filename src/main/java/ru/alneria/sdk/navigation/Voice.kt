/*
 * A Package that exposes a voice language and a navigation voice, each read from native code on
 * every property access. finalize calls close() when the object is garbage collected.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.update.Package

class Voice internal constructor(nativePtr: Long) : Package(nativePtr) {
        @Suppress("deprecation")
        public override fun finalize() = close()

        val language: String get() = _language()

    val navigationVoice: NavigationVoice get() = _navigationVoice()

    /**
     * Voice language
     */
    external private fun _language(): String
    /**
     * Navigation voice
     */
    external private fun _navigationVoice(): NavigationVoice

    companion object
}
