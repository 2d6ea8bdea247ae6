package batterysettings

import android.content.Context
import notifications.Notification

/**
 * Checks whether the app is excluded from battery optimization and shows the matching notice
 * through notificationDisplayer (errorlog.CallbackDispatcher case 2).
 */
class BatterySettingsChecker(
    @JvmField val context: Context,
    @JvmField val notificationDisplayer: NotificationDisplayer
) {
    fun interface NotificationDisplayer {
        fun show(notification: Notification)
    }
}
