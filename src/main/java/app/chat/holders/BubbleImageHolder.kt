/*
 * Outgoing image bubble holder. It resolves the style's outgoing text, border and background
 * colour resources against the view's theme and hands them to BubbleMessageHolder. When the
 * binding's completion callback fires, it opens the error popup anchored on the image and routes
 * item clicks to PopupItemClickListener with the chat view model.
 */
package app.chat.holders

import app.binding.MessageBaseBinding
import app.callbacks2.CompletionCallback
import app.chat.message.ChatStyle
import app.chat.message.TextMessageColors
import chat2.RiderChatViewModel
import androidx.core.content.res.ResourcesCompat

class BubbleImageHolder(model: RiderChatViewModel, style: ChatStyle, @JvmField val binding: MessageBaseBinding) :
    BubbleMessageHolder(
        binding.root,
        colors = TextMessageColors(
            ResourcesCompat.getColor(
                binding.root.resources,
                style.outgoingMessageTextColorResId,
                binding.root.context.theme
            ),
            ResourcesCompat.getColor(
                binding.root.resources,
                style.outgoingMessageBorderColorResId,
                binding.root.context.theme
            ),
            ResourcesCompat.getColor(
                binding.root.resources,
                style.outgoingMessageBackgroundColorResId,
                binding.root.context.theme
            )
        )
    ), ErrorPopupOwner {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        // The callback is set once in init. Each onComplete builds a new popup, so nothing carries
        // over between showings. show() comes last, after the anchor and click listener are in
        // place.
        binding.callback = object : CompletionCallback {
            override fun onComplete() {
                val view = binding.imageView
                val popup = this@BubbleImageHolder.createErrorPopup(view)
                popup.setOnItemClickListener(PopupItemClickListener(this@BubbleImageHolder, model, popup))
                popup.show()
            }
        }
    }
}
