/*
 * Order-id executor that asks the DriverNotifier to show the drive-up-to-client notification for
 * the given order id.
 */
package app.order.driveup

import app.events.DriverNotifier
import orderactions.OrderIdExecutor

internal class OrderNotificationCanceler(
    private val notificationManager: DriverNotifier
) : OrderIdExecutor {

    override fun execute(orderId: String) {
        notificationManager.showDriveUpToClient(orderId)
    }
}
