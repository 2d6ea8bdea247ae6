/*
 * Writes order-offer events through ActionLogger.logAppContext. logOrderSkipped records an offer
 * skipped because the app should restart. logOrderIntent records the app's state at the moment an
 * offer intent is sent. Both store the order id hash under the "order_id" key.
 */
package app.orderoffer.log

import app.inject2.ActionLogger
import app.inject2.LogParams
import ru.zennomex.driver.R

class OrderOfferLogImpl : OrderOfferLogger {
    override fun logOrderSkipped(orderIdHash: String) {
        ActionLogger.logAppContext(
                R.string.log_order_offer_skipped_because_of_app_should_be_restarted,
                LogParams().apply { putString("order_id", orderIdHash) }
        )
    }

    /**
     * The three flags go in as separate snake_case boolean parameters, so each can be filtered on
     * its own.
     */
    override fun logOrderIntent(orderIdHash: String, isInBackground: Boolean, isActiveOrderVisible: Boolean, canDrawOverlays: Boolean) {
        ActionLogger.logAppContext(
                R.string.log_order_offer_intent_sending,
                LogParams().apply {
                    putString("order_id", orderIdHash)
                    putBoolean("is_in_background", isInBackground)
                    putBoolean("is_active_order_visible", isActiveOrderVisible)
                    putBoolean("can_draw_overlays", canDrawOverlays)
                }
        )
    }
}
