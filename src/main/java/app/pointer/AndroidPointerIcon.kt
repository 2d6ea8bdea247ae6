/*
 * Implements a Compose PointerIcon that wraps no platform icon, so its equals, hashCode and
 * toString treat all instances alike.
 */
package app.pointer

import android.os.Build
import androidx.compose.ui.input.pointer.PointerIcon

internal class AndroidPointerIcon : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidPointerIcon

        // Both branches return true, so any two instances are equal at every SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return null == null
        }
        return true
    }

    // The wrapped icon is always null, which hashes to zero.
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=${null})"
    }
}
