package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Base class of all input events.
 */
/**
 * The timestamp is fetched from native code on each read.
 */
open class InputEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

    /**
     * Event timestamp.
     */
    val timestamp: Duration
        get() = _timestamp()

    public override fun finalize() {
        close()
    }

    private external fun _timestamp(): Duration

    companion object
}
