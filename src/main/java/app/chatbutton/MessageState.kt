/*
 * Describes a chat message shown on the button; reason may be null.
 */
package app.chatbutton

data class MessageState(
    @JvmField val messageText: String,
    @JvmField val reason: PaymentState?,
    @JvmField val isVisible: Boolean,
    val isClickable: Boolean
)
