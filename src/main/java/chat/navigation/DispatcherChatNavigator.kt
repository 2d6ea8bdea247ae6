/*
 * Opens the dispatcher chat screen for an order by starting the intent that
 * ChatWithDispatcherActivity.createIntent builds from the order id and the optional title, which
 * is forwarded as is, even when null.
 */
package chat.navigation

import android.app.Activity
import galnetix.ActivityTitledGalneTix
import ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity

class DispatcherChatNavigator : ActivityTitledGalneTix {

    override fun openTitledLink(activity: Activity, orderId: String, title: String?) {
        activity.startActivity(
            ChatWithDispatcherActivity.createIntent(
                activity,
                orderId,
                title
            )
        )
    }
}
