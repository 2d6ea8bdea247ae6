/*
 * Opens the active-order screen for an order without paid wait time info. It sets
 * reject_active_order_key to true and records whether the request came from the i-am-going dialog.
 */
package app.wilhelm.navigation

import android.content.Context
import app.activeorder.OrderNavigator
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class ActiveOrderStarter : OrderNavigator {

    override fun openOrder(context: Context, orderId: String, isFromIAmGoingDialog: Boolean) {
        val intent = WilhelmActivity
            .activeOrderIntent(context, orderId = orderId, paidWaitTimeInfo = null)
            .putExtra("reject_active_order_key", true)
            .putExtra("is_from_i_am_going_dialog_key", isFromIAmGoingDialog)
        context.startActivity(intent)
    }
}
