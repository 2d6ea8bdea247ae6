/*
 * Logs the incoming assigned-orders link with the router's log parameters, then opens
 * AssignedOrdersActivity, ignoring the router-prepared intent.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.ActionLogger
import app.inject2.LogParams
import ru.zennomex.driver.R
import ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity

/**
 * DeepLinkHandler for /orders/assigned/ path.
 * Opens assigned orders screen (AssignedOrdersActivity).
 */
class AssignedOrdersDeepLinkHandler : DeepLinkHandler {

    override fun handle(
        deeplinkIntent: Intent,
        logParams: LogParams,
        activity: Activity
    ) {
        ActionLogger.logAppContext(
            R.string.log_incoming_link_orders_assigned,
            logParams
        )

        val intent = Intent(activity, AssignedOrdersActivity::class.java)
        // Single-top stops an assigned orders screen already on top from being stacked again; that
        // instance gets the intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

}
