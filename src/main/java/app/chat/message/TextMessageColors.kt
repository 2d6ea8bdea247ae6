/*
 * Groups the three packed color integers used to draw one text message.
 */
package app.chat.message

import androidx.annotation.ColorInt

data class TextMessageColors(
    @ColorInt val textColor: Int,
    @ColorInt val borderColor: Int,
    @ColorInt val backgroundColor: Int
)
