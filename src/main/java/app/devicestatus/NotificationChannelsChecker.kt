/*
 * Bundles the Context, DriverNotifier and OrderModel that SettingsCheckEmitter's notification
 * check reads.
 */
package app.devicestatus

import android.content.Context
import app.events.DriverNotifier
import app.model.OrderModel

class NotificationChannelsChecker(
    val context: Context,
    val notificationManager: DriverNotifier,
    val notificationsPermissionInteractor: OrderModel
)
