/*
 * Turns an OrderChangesV2 into a titled dialog widget and shows it on the order changes activity.
 * The title and subtitle depend on whether the order is canceled and on the number of changes. The
 * buttons depend on the canceled check first and then on whether all changes are silent. The
 * primary-click callback repeats both checks to choose between going to the order and
 * acknowledging. The widget is made non-cancelable before DialogHelper.showDialogOnly shows it
 * under a fixed tag.
 */
package app.order.changes2

import app.renletec.TitledButtonModel
import app.bottomsheet.ui.DialogHelper
import app.bottomsheet.ui.DialogWidgetFragment
import app.logging.Logger2
import ru.zennomex.driver.R
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity
import orderchange.OrderChangesV2

class ShowOrderChangesDialogAction(
    private val activity: OrderChangesActivity
) : (OrderChangesV2) -> Unit {

    override fun invoke(orderChanges: OrderChangesV2) {
        Logger2.debug("orderChanges: $orderChanges")
        val modelBuilder = TitledButtonModel.ModelBuilder()

        // A canceled order takes priority over the change count. An empty change list throws
        // IllegalStateException through error().
        val title = when {
            activity.isOrderCanceled(orderChanges) -> activity.getString(R.string.order_canceled)
            orderChanges.changes.size == 1 -> orderChanges.changes.first().title
            orderChanges.changes.size > 1 -> activity.getString(R.string.order_multi_changes_title)
            else -> error("Order changes can't be empty")
        }
        modelBuilder.withTitle(title)
        modelBuilder.isClickable = false

        // A canceled order gets a null subtitle, so withSubtitle is skipped. For three changes A,
        // B and C, the loop appends " A,", then " B", then " and C" after the multi-change prefix.
        // This gives "prefix A, B and C", and two changes give "prefix A and B". The "and" word
        // comes from R.string.and.
        val subtitle = when {
            activity.isOrderCanceled(orderChanges) -> null
            orderChanges.changes.size == 1 -> orderChanges.changes.first().subtitle
            orderChanges.changes.size > 1 -> buildString {
                append(activity.getString(R.string.order_multi_changes_subtitle))
                orderChanges.changes.forEachIndexed { i, change ->
                    when (i) {
                        orderChanges.changes.size - 1 -> append(
                            " ${activity.getString(R.string.and)} ${change.fieldName}"
                        )
                        orderChanges.changes.size - 2 -> append(" ${change.fieldName}")
                        else -> append(" ${change.fieldName},")
                    }
                }
            }
            else -> error("Order changes can't be empty")
        }
        if (subtitle != null) {
            modelBuilder.withSubtitle(subtitle)
        }

        when {
            // A canceled order gets a single "got it" button, whatever the silence of its changes.
            activity.isOrderCanceled(orderChanges) -> {
                val button = activity.getString(R.string.got_it)
                modelBuilder.withText(button, null, null)
            }
            // When all changes are silent there are two buttons: a primary one labelled from
            // R.string.clear and a secondary one to open the order.
            activity.isAllChangesSilent(orderChanges) -> {
                val first = activity.resources.getString(R.string.clear)
                modelBuilder.withText(first, null, null)
                val second = activity.resources.getString(R.string.to_order)
                modelBuilder.withSecondaryText(second, null, null)
            }
            else -> {
                val button = activity.resources.getString(R.string.to_order)
                modelBuilder.withText(button, null, null)
            }
        }
        val dialogWidget = DialogWidgetFragment.newInstance(modelBuilder.build())
        // The primary button goes to the order only in the single "to order" case. The canceled
        // and all-silent cases call onOkPressed instead.
        dialogWidget.onPrimaryClick = {
            if (!activity.isOrderCanceled(orderChanges) && !activity.isAllChangesSilent(orderChanges)) {
                activity.viewModel.onGoToOrderPressed(activity.isOrderScreenOpened)
            } else {
                activity.viewModel.onOkPressed()
            }
        }
        // Opens the order. Secondary text is set only in the all-silent case.
        dialogWidget.onSecondaryClick = {
            activity.viewModel.onGoToOrderPressed(activity.isOrderScreenOpened)
        }
        dialogWidget.setCancelable(false)
        DialogHelper.showDialogOnly(
            dialogWidget,
            activity,
            activity.supportFragmentManager,
            "fragment_tag_order_changed_dialog"
        )
    }
}
