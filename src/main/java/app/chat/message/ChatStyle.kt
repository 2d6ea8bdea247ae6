package app.chat.message

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The colours of one chat screen, as resource ids: its background, send button and the two kinds of message bubble. */
data class ChatStyle(
    @ColorRes val backgroundResId: Int,
    @DrawableRes val sendButtonDrawableResId: Int,
    @ColorRes val incomingMessageTextColorResId: Int,
    @ColorRes val incomingMessageBorderColorResId: Int,
    @ColorRes val incomingMessageBackgroundColorResId: Int,
    @ColorRes val outgoingMessageTextColorResId: Int,
    @ColorRes val outgoingMessageBorderColorResId: Int,
    @ColorRes val outgoingMessageBackgroundColorResId: Int
)
