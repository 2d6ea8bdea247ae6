/*
 * Opens the order finish screen in activeOrdersContainer for non-null bill info and ignores null.
 */
package app.order.active

import bill.model.TaximeterBillInfo
import ru.zennomex.driver.R

class ShowOrderFinishAction(private val owner: ActiveOrderContainerFragment) : (TaximeterBillInfo?) -> Unit {
    override fun invoke(billInfo: TaximeterBillInfo?) {
        owner.run {
            if (billInfo != null) {
                toOrderFinishScreenRouter.show(
                    requireActivity(), childFragmentManager, R.id.activeOrdersContainer, billInfo
                )
            }
        }
    }
}
