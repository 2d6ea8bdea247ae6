/*
 * Bottom dialog that asks the user to confirm marking all orders as viewed. initViews binds the
 * root view to a MarkAllOrdersDialogListener, which closes the dialog and reports a confirmation
 * to the parent fragment.
 */
package orders.viewed.dialog

import android.view.View
import app.binding.ConfirmDialogBinding
import app.bottomsheet.ui.BaseDialogFragment
import ru.zennomex.driver.R

class MarkAllOrdersViewedDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutRes(): Int = R.layout.mark_all_orders_as_viewed_confirmation_dialog

    override fun initViews(rootView: View) {
        ConfirmDialogBinding.bind(rootView)
            .setDialogModel(MarkAllOrdersDialogListener(this))
    }

    /**
     * Implemented by the parent fragment that wants to learn that the user confirmed.
     */
    interface OnConfirmListener {
        fun onConfirmed()
    }

    interface DialogButtonsListener {
        fun onNegativeButtonClick()
        fun onPositiveButtonClick()
    }
}
