package app.keycodes

import androidx.compose.ui.input.key.Key

/** Compose's key values from Android's native key codes. */
object KeyCodes {
    fun keyOf(nativeKeyCode: Int): Key = Key(nativeKeyCode)
}
