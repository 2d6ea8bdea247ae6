/*
 * Decides what happens when the motivation banner on the order offer screen is hidden.
 */
package app.orderoffer

import ru.zennomex.driver.screen.order.offer.OrderOfferActivity
import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner

class MotivationBannerClickListener(val activity: OrderOfferActivity) :
    MotivationChangeBanner.OnBannerHiddenListener {

    override fun onBannerHidden() {
        // Either the offer's comment differs from orderId, and orderId is cleared, or they match
        // and the screen finishes; with no offer and a null orderId both sides are null, so the
        // screen finishes.
        if (activity.orderId != activity.orderOffer?.comment) {
            activity.orderId = null
        } else {
            activity.finishScreen()
        }
    }
}
