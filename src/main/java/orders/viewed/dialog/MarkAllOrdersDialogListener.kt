/*
 * Handles both buttons of the mark-all-viewed dialog; each one dismisses it.
 */
package orders.viewed.dialog

import app.bottomsheet.ui.DialogHelper

class MarkAllOrdersDialogListener(private val dialog: MarkAllOrdersViewedDialog) :
    MarkAllOrdersViewedDialog.DialogButtonsListener {
    override fun onNegativeButtonClick() {
        DialogHelper.dismissDialog(dialog)
    }

    override fun onPositiveButtonClick() {
        // Confirmation reaches the parent fragment only if it implements OnConfirmListener;
        // otherwise the dialog just closes.
        with(dialog.parentFragment) {
            if (this is MarkAllOrdersViewedDialog.OnConfirmListener) {
                this.onConfirmed()
            }
        }
        DialogHelper.dismissDialog(dialog)
    }
}
