/*
 * Asks the user to confirm a change to arrived status. The title and body are chosen by whether
 * the FlaggedOutcome argument is a ConfirmedFlag or a DeclinedFlag. Both buttons report to the
 * parent fragment and dismiss the dialog. Any other dismissal reports onConfirmDismissed instead,
 * and the isButtonClicked flag keeps a button press from also counting as a plain dismissal.
 */
package activeorder2

import android.content.DialogInterface
import android.view.View
import app.bottomsheet.ui.BaseDialogFragment
import app.bottomsheet.ui.dismissDialog
import app.order9.ConfirmedFlag
import app.order9.DeclinedFlag
import app.order9.FlaggedOutcome
import app.renletec.TitledButtonModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

internal class ConfirmArrivedStatusDialog : BaseDialogFragment() {

    companion object {
        private const val EXTRA_DATA_KEY = "extra_data"
    }

    /**
     * Set before dismissDialog is called, so that onDismiss, which runs on every dismissal, skips
     * onConfirmDismissed after either button was pressed.
     */
    private var isButtonClicked: Boolean = false

    override fun getLayoutRes(): Int = R.layout.dialog_activeorder_change_to_arrived_status_confirmation_redesign

    override fun initViews(rootView: View) {
        // A missing or wrongly typed argument throws FragmentArgumentMissingException. The when
        // expressions below name only ConfirmedFlag and DeclinedFlag with no else branch, so they
        // compile only while FlaggedOutcome has no other subtype.
        val state = requireArguments().get(EXTRA_DATA_KEY) as? FlaggedOutcome
            ?: throw FragmentArgumentMissingException(EXTRA_DATA_KEY)

        val titleResourceId = when (state) {
            is ConfirmedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_dialog_title
            is DeclinedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_at_delivery_dialog_title
        }

        val descriptionResourceId = when (state) {
            is ConfirmedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_dialog_body
            is DeclinedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_at_delivery_dialog_body
        }

        val neutralButtonTextResourceId = R.string.activeorder_change_to_arrived_status_confirmation_dialog_button_cancel_text
        val primaryButtonTextResourceId = R.string.activeorder_change_to_arrived_status_confirmation_dialog_button_confirm_text

        // The layout's root view must itself be a DialogWidgetView, or this cast throws
        // ClassCastException.
        val dialogWidgetView = rootView as DialogWidgetView
        dialogWidgetView.bind(
            TitledButtonModel("", getString(titleResourceId), getString(descriptionResourceId), getString(primaryButtonTextResourceId), null, null, false, true, getString(neutralButtonTextResourceId), null, null, false, true, true, null, null)
        )
        dialogWidgetView.onPrimaryClickListener = {
            isButtonClicked = true
            getListener()?.onPrimaryConfirmed()
            dismissDialog()
        }
        dialogWidgetView.onSecondaryClickListener = {
            isButtonClicked = true
            getListener()?.onSecondaryCancelled()
            dismissDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isButtonClicked) {
            getListener()?.onConfirmDismissed()
        }
    }

    /**
     * Only the parent fragment is checked. When it does not implement the interface, every
     * callback is skipped, but the buttons still dismiss the dialog.
     */
    private fun getListener(): ConfirmArrivedStatusDialogListener? = parentFragment as? ConfirmArrivedStatusDialogListener

    interface ConfirmArrivedStatusDialogListener {
        fun onConfirmDismissed()
        fun onPrimaryConfirmed()
        fun onSecondaryCancelled()
    }
}
