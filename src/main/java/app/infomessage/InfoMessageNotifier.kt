/*
 * On each info message, the notifier is reset and alerted, then the message screen is started
 * right away with the header, body and an OK label. When the device is locked, a notification on
 * the messages channel is also posted. Tapping it goes through StartActivity carrying the same
 * message intent. All of this uses the DriverNotifier's context, gson and builder helpers.
 */
package app.infomessage

import android.app.Notification
import android.app.PendingIntent
import androidx.camera.core.c0_2
import app.factory5.InfoMessage
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.wsapp.info_message.InfoMessageData
import ru.zennomex.driver.feature.start.StartActivity
import ru.zennomex.driver.screen.info_message.InfoMessageActivity
import app.events.DriverNotifier
import app.events.DriverNotifier.ChannelType
import trips.TripMapper

class InfoMessageNotifier(
    private val notificationManager: DriverNotifier
) : TripMapper {

    override fun show(data: InfoMessageData) {
        notificationManager.apply {
            resetAndAlert()

            val goToActivityIntent = InfoMessageActivity.createIntent(
                context,
                gson,
                InfoMessage(data.header, data.body, context.getString(R.string.ok))
            )

            // The message screen is started whether or not the device is locked; the notification
            // below is added only for the locked case.
            context.startActivity(goToActivityIntent)

            if (isDeviceLocked()) {

                // notification id
                val id = c0_2.Z(8)
                val header = data.header
                val body = data.body
                // The message intent is handed to StartActivity's intent factory, so a tap on the
                // notification opens the start screen with the message intent attached.
                val startIntent = StartActivity.createIntentWithIntent(
                    context, goToActivityIntent
                )
                // The same id is used for the pending intent and the notification. With
                // FLAG_UPDATE_CURRENT, an existing matching pending intent takes the new extras
                // instead of keeping the old ones.
                val contentIntent = ll.z_2.h(
                    context, id, startIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                val builder = createBuilder(ChannelType.MESSAGES)
                builder.h(Notification.FLAG_AUTO_CANCEL, true)
                builder.g = contentIntent
                builder.setContentTitle(header)
                builder.setContentText(body)
                builder.B.icon = R.drawable.ic_notification
                builder.setLargeIcon(loadAppIconBitmap(context))
                builder.setAutoCancel(true)
                val notification = builder.build()

                this.notificationManager.notify(id, notification)
            }
        }
    }

}
