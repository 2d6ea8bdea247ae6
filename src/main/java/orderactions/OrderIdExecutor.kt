package orderactions

/** Runs an action for the order with the given id (OrderNotificationCanceler). */
interface OrderIdExecutor {
    fun execute(orderId: String)
}
