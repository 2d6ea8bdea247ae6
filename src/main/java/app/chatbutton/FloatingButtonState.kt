/*
 * Immutable snapshot of the floating chat button; only unreadMessagesCount has no default.
 */
package app.chatbutton

import android.graphics.Bitmap

data class FloatingButtonState(
    @JvmField val message: MessageState? = null,
    @JvmField val unreadMessagesCount: Int,
    @JvmField val avatarImage: Bitmap? = null,
    @JvmField val isLogoVisible: Boolean = false
)
