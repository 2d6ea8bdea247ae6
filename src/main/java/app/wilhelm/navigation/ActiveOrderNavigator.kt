/*
 * Gives implementers a default Context extension that opens the active-order screen for an order
 * id, with optional paid wait time info.
 */
package app.wilhelm.navigation

import android.content.Context
import app.order4.PaidWaitTimeInfo
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

interface ActiveOrderNavigator {
    fun Context.startActiveOrderActivity(orderId: String, paidWaitTimeInfo: PaidWaitTimeInfo? = null) {
        startActivity(WilhelmActivity.activeOrderIntent(this, orderId, paidWaitTimeInfo))
    }
}
