/*
 * Pairs a loading flag with a delay-to-order-update flag, both exposed to Java as plain fields.
 */
package app.order.model

data class ActiveOrderLoadingState(
    @JvmField val isLoading: Boolean,
    @JvmField val delayToOrderUpdate: Boolean
)
