package app.keyinput

import android.view.KeyEvent

/**
 * Platform specific implementation of the `KeyEvent`.
 */
data class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    /**
     * Prints "KeyEvent(...)" instead of the class name. Equality and hashCode still come only from
     * nativeKeyEvent.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
