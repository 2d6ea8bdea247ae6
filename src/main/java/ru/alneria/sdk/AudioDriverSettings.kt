/*
 * Exposes a volume level that is read and written straight through native calls, with no copy kept
 * on the Kotlin side.
 */
package ru.alneria.sdk

/**
 * Настройки аудиодрайвера
 */
class AudioDriverSettings internal constructor(
    nativePtr: Long,
) : NativeObject(nativePtr) {
    /**
     * Releases the native object when this wrapper is finalized.
     */
    fun finalize() = close()


    private external fun _volume(): Int

    private external fun _setVolume(newValue: Int)

    /**
     * Уровень громкости
     */
    var volume: Int
        get() = _volume()
        set(newValue) = _setVolume(newValue)

    companion object
}
