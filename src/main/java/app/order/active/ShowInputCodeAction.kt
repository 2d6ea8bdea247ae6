/*
 * Shows the code input screen inside parentContainerView. A missing order id argument throws
 * IllegalArgumentException. When the order's code info is absent, the message falls back to empty
 * and the code length to 0.
 */
package app.order.active

import ru.zennomex.driver.R

class ShowInputCodeAction(private val owner: DeliveryOrderFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val orderId = requireNotNull(owner.arguments?.getString("b1eec5e5-95b5-42a0-a7fe-5816a337da88"))
        val message = owner.viewModel.activeOrderLiveData.value?.order?.deliveryDetails?.codeInfo?.inputCodeInfoMessage ?: ""
        val codeLength = owner.viewModel.activeOrderLiveData.value?.order?.deliveryDetails?.codeInfo?.codeLength ?: 0
        owner.toInputCodeRouter.showInputCode(owner.childFragmentManager, R.id.parentContainerView, orderId, message, codeLength)
    }
}
