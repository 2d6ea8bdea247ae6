/*
 * Passes each order ID it receives to the activity's openActiveOrder.
 */
package app.ui.map

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class WilhelmOrderAction(private val activity: WilhelmActivity) : (String) -> Unit {

    override fun invoke(orderId: String) {
        activity.openActiveOrder(orderId)
    }
}
