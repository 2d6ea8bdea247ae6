package app.chatbutton

/**
 * Equality includes reason, and an OrderState reason compares by reference.
 */
data class MessageState(
    val messageText: String,
    val reason: PaymentState?,
    val isVisible: Boolean,
    val isClickable: Boolean
)
