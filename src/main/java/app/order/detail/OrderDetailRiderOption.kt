package app.order.detail

/**
 * Each rider option is a singleton object, so is and == checks agree.
 */
sealed class OrderDetailRiderOption {
    object DedicatedLine : OrderDetailRiderOption()
    object NoSmoking : OrderDetailRiderOption()
    object SkiTransportation : OrderDetailRiderOption()
    object BabySeat : OrderDetailRiderOption()
    object Animal : OrderDetailRiderOption()
}
