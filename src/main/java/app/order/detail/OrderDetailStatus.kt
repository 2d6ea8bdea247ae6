package app.order.detail

/**
 * Each status is a singleton object, so is and == checks agree.
 */
sealed class OrderDetailStatus {
    object LoadingStatus : OrderDetailStatus()
    object ReadyStatus : OrderDetailStatus()
    object ErrorStatus : OrderDetailStatus()
    object UnknownStatus : OrderDetailStatus()
    object PendingStatus : OrderDetailStatus()
}
