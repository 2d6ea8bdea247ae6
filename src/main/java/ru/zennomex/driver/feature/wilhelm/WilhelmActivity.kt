package ru.zennomex.driver.feature.wilhelm

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.order4.PaidWaitTimeInfo

/**
 * The main screen (map, robot, orders), target of WilhelmNavigator, ActiveOrderStarter/Navigator
 * and SettingsDeeplinkHandler. Only its start-path members are here so far: what it shows and how
 * it reads these extras (MainScreenPresenter's keys) is a later issue.
 */
class WilhelmActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ORDER_ID = "order_id_key"
        const val EXTRA_PAID_WAIT_TIME_INFO = "paid_wait_time_info_key"

        fun createIntent(context: Context): Intent = Intent(context, WilhelmActivity::class.java)

        /** Opens the order [orderId] as the active order; [paidWaitTimeInfo] may be null. */
        fun activeOrderIntent(context: Context, orderId: String, paidWaitTimeInfo: PaidWaitTimeInfo?): Intent =
            createIntent(context)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_PAID_WAIT_TIME_INFO, paidWaitTimeInfo)
    }
}
