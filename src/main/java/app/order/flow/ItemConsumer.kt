package app.order.flow

import app.driver.profile2.DriverInfoData

/**
 * Takes one DriverInfoData per call (null once the session is cleared), the type OrderFlowView.removeItem also receives.
 */
interface ItemConsumer {
    fun consumeItem(item: DriverInfoData?)
}
