/*
 * Incoming-message bubble holder. It resolves the style's incoming text, border and background
 * colours against the theme and passes them to BubbleMessageHolder, adding nothing else.
 */
package app.chat.holders

import app.binding.GuidelineTextBinding
import app.chat.message.ChatStyle
import app.chat.message.TextMessageColors
import androidx.core.content.res.ResourcesCompat

class VoiceMessageHolder(style: ChatStyle, val binding: GuidelineTextBinding) : BubbleMessageHolder(
    binding.root,
    TextMessageColors(
        ResourcesCompat.getColor(binding.root.resources, style.incomingMessageTextColorResId, binding.root.context.theme),
        ResourcesCompat.getColor(binding.root.resources, style.incomingMessageBorderColorResId, binding.root.context.theme),
        ResourcesCompat.getColor(binding.root.resources, style.incomingMessageBackgroundColorResId, binding.root.context.theme)
    )
)
