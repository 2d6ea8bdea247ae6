/*
 * Maps NotificationControl calls onto a DriverNotifier. Cancel schedules a sync and clear switches
 * it to polling mode. The short and long vibrations pass 5 and 1000 to vibrate.
 */
package app.device3

import app.device.contracts.NotificationControl
import app.events.DriverNotifier

class NotificationController(private val notificationManager: DriverNotifier) : NotificationControl {

    override fun cancel() {
        notificationManager.scheduleSync()
    }

    override fun vibrateShort() {
        notificationManager.vibrate(5L)
    }

    override fun vibrateLong() {
        notificationManager.vibrate(1000L)
    }

    override fun clear() {
        notificationManager.setPollingMode()
    }
}
