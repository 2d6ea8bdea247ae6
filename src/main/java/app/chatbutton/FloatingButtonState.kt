package app.chatbutton

import android.graphics.Bitmap

/**
 * Only unreadMessagesCount is required; by default there is no message, no avatar and the logo is
 * hidden.
 */
data class FloatingButtonState(
    val message: MessageState? = null,
    val unreadMessagesCount: Int,
    val avatarImage: Bitmap? = null,
    val isLogoVisible: Boolean = false
)
