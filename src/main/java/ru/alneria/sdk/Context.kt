package ru.alneria.sdk

/**
 * Контекст SDK, хранящий нативный объект.
 */
class Context(
    nativePtr: Long,
) : NativeObject(nativePtr)  {
    fun finalize() = close()

    companion object
}
