/*
 * Opens the active order screen as a child of the container fragment, inside
 * activeOrdersContainer. It passes the host activity, the container's child fragment manager and
 * the order fields carried by OpenOrderInfo, including the paid wait time and the reject flag.
 */
package app.order.active

import activeorder.ui.OpenOrderInfo
import app.activeorder.OpenActiveOrderParameters
import ru.zennomex.driver.R

class ShowActiveOrderAction(private val owner: ActiveOrderContainerFragment) : (OpenOrderInfo) -> Unit {
    override fun invoke(openOrderInfo: OpenOrderInfo) {
        owner.run {
            toActiveOrderRouter.openActiveOrder(
                OpenActiveOrderParameters(
                    activity,
                    childFragmentManager,
                    R.id.activeOrdersContainer,
                    openOrderInfo.order,
                    openOrderInfo.unconfirmedPaidWaitTime,
                    openOrderInfo.isFromIAmGoingDialog,
                    openOrderInfo.rejectOrder
                )
            )
        }
    }
}
