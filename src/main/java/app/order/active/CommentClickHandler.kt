/*
 * Opens a comment from the order details sheet in a non-cancelable dialog. It first logs the click
 * to analytics and to the support log. It then picks a title by comment source and builds a dialog
 * model that carries the comment text and the str_clear string.
 */
package app.order.active

import app.analytics5.log
import activeorder2.ActiveOrderDialog
import app.renletec.TitledButtonModel as QuestionDialogModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class CommentClickHandler(private val fragment: ActiveOrderFragment): Function2<String, OrderDetailsBottomSheetView.CommentSource, Unit> {

    override fun invoke(commentText: String, commentSource: OrderDetailsBottomSheetView.CommentSource) {
        with(fragment) {
            logger.run { analytics.log(R.string.log_active_order_bottom_sheet_comment_clicked, createLogParams()) }
            logger.run { analytics.log(R.string.log_active_order_show_order_comment_dialog, createLogParams()) }
            viewModel.run { supportLog.trackEvent(R.string.log_active_order_address_comment_clicked, featureSourceTags) }
            // The when must cover every CommentSource value, so adding a source will not compile
            // until that source gets a title.
            val title =
                when (commentSource) {
                    OrderDetailsBottomSheetView.CommentSource.COMMON -> getString(R.string.activeorder_common_comment_title)
                    OrderDetailsBottomSheetView.CommentSource.ADDRESS -> getString(R.string.activeorder_address_comment_title)
                }

            val dialogId = "75d462de-a1a0-41bb-8e17-de887a53482a"
            // Arguments are positional: id, title, comment text and the str_clear label come
            // first, followed by nulls and flags whose meaning is fixed by the model's
            // constructor.
            val model = QuestionDialogModel(
                dialogId,
                title,
                commentText,
                getString(R.string.str_clear),
                null,
                null,
                false,
                true,
                null,
                null,
                null,
                false,
                false,
                true,
                null,
                null
            )
            val dialog = ActiveOrderDialog.createInstance(model)
            dialog.isCancelable = false
            showDialog(dialog, dialogId)
        }
    }
}
