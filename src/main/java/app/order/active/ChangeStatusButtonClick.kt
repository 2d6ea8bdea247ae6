/*
 * Handles a tap on the order status slider button by clearing notifications and logging the
 * button's current text, then branching on whether the button is enabled. An enabled button
 * advances the order status. A disabled one either steers the driver to get a delivery code, by
 * call or by chat, or shows a non-cancelable dialog that is tracked as the too-early preorder
 * screen.
 */
package app.order.active

import app.analytics5.log
import activeorder2.ActiveOrderDialog
import app.activeorder.alerts.SliderButtonController as SliderButtonPresenter
import android.view.View
import callclick.ActiveOrderCallClick
import ru.zennomex.driver.R

class ChangeStatusButtonClick(private val fragment: ActiveOrderFragment,
    private val presenter: SliderButtonPresenter) : Function1<View, Unit> {

    override fun invoke(view: View) {
        with(fragment) {
            notificationManagerProxy.clear()
            logger.run {
                val buttonText = presenter.button.text
                analytics.logNamedEvent(
                    resources.getString(R.string.log_active_order_change_status_button_clicked, buttonText),
                    createLogParams(),
                    null
                )
            }
            // Only an enabled button reaches the status change; the branches below just guide the
            // driver while it is disabled.
            if (view.isEnabled) {
                viewModel.changeOrderStatusViewModel.onStatusButtonClick()
            } else {
                // A missing order, missing delivery details or missing code info all count as no
                // code needed, which leads to the dialog branch.
                val isNeedCode = viewModel.activeOrderLiveData.value?.order?.deliveryDetails?.codeInfo?.isNeedCode == true
                if (isNeedCode) {
                    val isCallEnabled = viewModel.arrivalViewModel.isCallEnabled.value == true
                    // A call is used when calling is enabled; otherwise the chat is opened
                    // instead.
                    if (isCallEnabled) {
                        viewModel.arrivalViewModel.callClicks.setValue(ActiveOrderCallClick.NO_REASON_DIALOG)
                    } else {
                        viewModel.arrivalViewModel.chatClicks.setValue(Unit)
                    }
                } else {
                    logger.run { analytics.log(R.string.log_delivery_order_show_early_to_set_on_way_dialog, createLogParams()) }
                    analytics.trackScreen("Order - Stage - Preorder Too Early To RC Dialog Shown")
                    val dialogId = "97e76156-643c-4ca4-9a23-1e7d1b6aafa3"
                    val dialogWidgetModel = dialogWidgetModelDelegate.run {
                        mapper.f(factory.createDivider(dialogId))
                    }
                    val dialog = ActiveOrderDialog.createInstance(dialogWidgetModel)
                    // With isCancelable false, back presses and touches outside the dialog do not
                    // dismiss it.
                    dialog.isCancelable = false
                    // The dialog id also serves as the tag it is shown under.
                    showDialog(dialog, dialogId)
                }
            }
        }
    }
}
