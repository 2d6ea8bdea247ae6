package activeorder.presentation

import app.order4.ActiveOrder

/** Whether the rider says they are coming out, which shows the alert; null while there is no order. */
object TimerSecondsMapper : (ActiveOrder?) -> Boolean? {
    override fun invoke(activeOrder: ActiveOrder?): Boolean? = activeOrder?.order?.pickupInfo?.riderIsComingOut
}
