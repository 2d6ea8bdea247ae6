/*
 * Sealed set of three stateless order detail states: loading, failed and empty.
 */
package app.order.detail

sealed class OrderDetailState {
    object LoadingState : OrderDetailState()
    object FailedState : OrderDetailState()
    object EmptyState : OrderDetailState()
}
