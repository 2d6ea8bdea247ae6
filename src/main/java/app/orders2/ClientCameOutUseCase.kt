/*
 * Handles a client-came-out event for an order by posting a driver notification and then saving
 * the order id. notificationManager.session holds the last recorded CameOutMessageData, and the
 * alert is built only when the incoming id differs from that session's idHash. Even then, no
 * notification is posted for an order that isActiveOrder reports as active. The saveList chain
 * runs on every call, whichever branch was taken, and its result is what execute returns.
 */
package app.orders2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.camera.core.c0_2
import app.events.DriverNotifier
import app.message.CameOutMessageData
import app.retry.createBackoffRetry
import app.store.ListStore
import ll.z_2
import nj.b_2
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.start.StartActivity
import schedulers.SchedulerProvider
import tj.l_2
import usecase.OrderUseCase
import java.util.Collections

internal class ClientCameOutUseCase(
    private val context: Context,
    private val notificationManager: DriverNotifier,
    private val changedOrdersIdsRepository: ListStore,
    private val schedulerProvider: SchedulerProvider
) : OrderUseCase {

  override fun execute(orderId: String): b_2 {
    t11.a_2.a.a("Came out notification order id [%s]", orderId)
    // A null session means nothing has been recorded yet, so the first call for any id goes on to
    // the notification check.
    val lastClientCameOut = notificationManager.session
    // Notify only once per order
    if (lastClientCameOut == null || orderId != lastClientCameOut.idHash) {
      // The session is replaced before the active-order check, so a repeat of this id is skipped
      // even when this call posted nothing because the order was active.
      notificationManager.session = CameOutMessageData(orderId)
      if (!notificationManager.isActiveOrder(orderId)) {
        val extras = Bundle()
        // The order id and a true came-out flag travel as extras in the intent built by
        // StartActivity.createIntentWithArgs.
        extras.putString("ru.zennomex.driver.EXTRA_ORDER_ID", orderId)
        extras.putBoolean("ru.zennomex.driver.EXTRA_CLIENT_CAME_OUT", true)
        val intent = StartActivity.createIntentWithArgs(context, extras)
        val notificationId = c0_2.Z(9)
        val contentIntent = z_2.h(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val title = context.getString(R.string.client_came_out)
        val text = notificationManager.context.getString(R.string.app_name)
        notificationManager.vibrate(1000L)
        notificationManager.resetAndAlert()
        val builder = notificationManager.createBuilder(DriverNotifier.ChannelType.ORDERS)
        builder.h(Notification.FLAG_AUTO_CANCEL, true)
        builder.g = contentIntent
        builder.f(title)
        builder.e(text)
        builder.B.icon = R.drawable.ic_notification
        builder.i(notificationManager.loadAppIconBitmap(context))
        builder.k(notificationManager.getSoundUri())
        val notification = builder.b()
        // The same notificationId is used for the pending intent and for notify, so a later notify
        // with that id replaces this notification.
        notificationManager.notificationManager.notify(notificationId, notification)
      }
    }
    // The id is saved as a one-element list outside the notification branch, so repeats and active
    // orders are saved too.
    return l_2(
        changedOrdersIdsRepository.saveList(Collections.singletonList(orderId))
            .C(schedulerProvider.newThread())
            .E<Unit>()
            .n(createBackoffRetry())
    ).A({ }, { })
  }
}
