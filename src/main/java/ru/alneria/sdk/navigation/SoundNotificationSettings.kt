package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject
import java.util.EnumSet

/**
 * Sound notification settings.
 */
@Suppress("unused")
public class SoundNotificationSettings internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * A set of enabled sound categories for navigation session.
     */
    public var enabledSoundCategories: EnumSet<SoundCategory>
        get() = _enabledSoundCategories()
        set(value) = _setEnabledSoundCategories(value)

    /**
     * Releases the native object when collected.
     */
    public fun finalize() {
        // Releases the native handle when collected; the moment this runs depends on the garbage
        // collector.
        close()
    }

    /**
     * Each read and write crosses to native code; categories are replaced by assigning a whole
     * set.
     */
    private external fun _enabledSoundCategories(): EnumSet<SoundCategory>
    private external fun _setEnabledSoundCategories(soundCategories: EnumSet<SoundCategory>)

    public companion object
}
