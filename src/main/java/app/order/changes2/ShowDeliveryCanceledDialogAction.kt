/*
 * Invoked with an order id, it first logs that the delivery-canceled dialog is shown. It then
 * builds the dialog with that id as its argument and gives it to DialogHelper.replaceDialog on the
 * activity's fragment manager under a fixed tag.
 */
package app.order.changes2

import android.ext.doOnDestroy
import args.ArgsBuilder
import app.bottomsheet.ui.DialogHelper
import app.inject2.LogParams
import ru.zennomex.driver.R
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity

class ShowDeliveryCanceledDialogAction(
    private val activity: OrderChangesActivity
) : (String) -> Unit {

    override operator fun invoke(orderId: String) {
        activity.supportLogger.logEvent(
            R.string.order_changes_delivery_canceled_dialog_log_dialog_shown,
            LogParams().apply {
                putString("order_id", orderId)
            }
        )

        DeliveryCanceledDialog().apply {
            arguments = ArgsBuilder.bundleOf(
                Pair("arg_order_id", orderId)
            )

            // When the dialog is destroyed while the activity is neither changing configuration
            // nor already finishing, the whole task is finished and removed, so closing the dialog
            // ends the screen.
            doOnDestroy {
                val activity = this@ShowDeliveryCanceledDialogAction.activity
                if (!activity.isChangingConfigurations && !activity.isFinishing) {
                    activity.finishAndRemoveTask()
                }
            }
        }.also { dialog ->
            DialogHelper.replaceDialog(
                dialog,
                activity,
                activity.supportFragmentManager,
                "ru.zennomex.driver.screen.order.changes.DeliveryCanceledDialog"
            )
        }
    }
}
