package ru.alneria.sdk.map

import ru.alneria.sdk.Context

/**
 * Источник данных для трафика.
 */
class TrafficSource(nativePtr: Long) : Source(nativePtr) {

    /**
     * Создаёт источник данных для трафика.
     *
     * @param context Платформонезависимый контекст.
     */
    constructor(context: Context) : this(0) {
        // Native setup needs the context and runs on a zero pointer.
        _constructor(context)
    }

    private external fun _constructor(context: Context)

    /**
     * Releases the native source on finalization.
     */
    override fun finalize() {
        close()
    }

    companion object
}
