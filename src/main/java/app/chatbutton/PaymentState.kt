package app.chatbutton

sealed class PaymentState {
    /**
     * A plain class, so two orders compare by identity, not by amount or orderId.
     */
    class OrderState(val amount: Float, val orderId: String) : PaymentState()

    /** A message that is not about an order. */
    object Regular : PaymentState()
}
