package orderupdates

import orderstatus.OrderUpdate

/** Takes the order updates errorlog.CallbackDispatcher case 22 hands on. */
fun interface OrderUpdateHandler {
    fun handle(update: OrderUpdate)
}
