/*
 * Forwards an order change to the driver notifier, along with the driver phone, the title and a
 * fixed label chosen from the change's source.
 */
package app.orders2

import app.events.DriverNotifier
import orderchange.ChangeSource
import orderchange.OrderChange
import usecase.OrderChangeNotifier

internal class OrderNotificationSender(
    private val notificationManager: DriverNotifier
) : OrderChangeNotifier {

    override fun sendOrderChange(orderChange: OrderChange, driverPhone: String, title: String) {
        // The when is used as an expression without else, so it must cover every ChangeSource
        // value; a new value needs a branch here to compile.
        val source = when (orderChange.source) {
            ChangeSource.WS_APP -> "WsApp"
            ChangeSource.ADD_GPS_PACK -> "AddGpsPack"
            ChangeSource.PUSH -> "PushMessage"
        }
        notificationManager.showOrderChanged(
                orderChange,
                driverPhone,
                title,
                source
        )
    }
}
