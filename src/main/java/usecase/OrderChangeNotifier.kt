package usecase

import orderchange.OrderChange

/**
 * Tells the driver that the dispatcher changed an order (OrderNotificationSender shows the
 * notification).
 */
interface OrderChangeNotifier {

    fun sendOrderChange(orderChange: OrderChange, driverPhone: String, title: String)
}
