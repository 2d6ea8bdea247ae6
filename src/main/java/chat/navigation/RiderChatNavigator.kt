/*
 * Starts the rider chat screen for an order, passing the order id under the "order_id" extra so
 * the activity can tell which order's chat to show.
 */
package chat.navigation

import android.app.Activity
import android.content.Intent
import galnetix.ActivityGalneTix
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity

class RiderChatNavigator : ActivityGalneTix {

    override fun openLink(activity: Activity, orderId: String) {
        activity.startActivity(Intent(activity, ChatWithRiderActivity::class.java).apply {
            putExtra("order_id", orderId)
            // With SINGLE_TOP, a ChatWithRiderActivity already at the top of the task receives
            // this intent instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }
}
