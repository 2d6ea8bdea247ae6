/*
 * Shows the port-queue exit warning dialog and connects its two buttons to the caller's callbacks.
 * The dialog model is built from the activity's string resources. DialogHelper then finds or shows
 * the dialog under one fixed fragment tag. Click handlers are set on the instance that comes back.
 */
package belrinex

import app.renletec.TitledButtonModel
import androidx.fragment.app.FragmentActivity
import app.drasaza.RejectReasonsDependencies.BelriNexWarningRouter
import app.bottomsheet.ui.DialogHelper
import app.bottomsheet.ui.DialogWidgetFragment
import ru.zennomex.driver.R

class BelriNexWarningDialogShower : BelriNexWarningRouter {

    override fun showBelriNexWarning(
        activity: FragmentActivity,
        onExitClickListener: () -> Unit,
        onCancelClickListener: () -> Unit
    ) {
        // The model's text fields come from the activity's resources, so they follow its current
        // locale and configuration.
        val model = with(activity.resources) {
            TitledButtonModel(
                "",
                getString(R.string.port_queue_exit_warning_title),
                getString(R.string.port_queue_exit_warning_description),
                getString(R.string.port_queue_exit_warning_ok),
                null,
                null,
                false,
                true,
                getString(R.string.port_queue_exit_warning_cancel),
                null,
                null,
                false,
                true,
                true,
                null,
                null
            )
        }
        // The result is cast to DialogWidgetFragment, and the handlers below go on this returned
        // instance rather than the one passed in.
        val dialog: DialogWidgetFragment =
            DialogHelper.findOrShowDialog(
                DialogWidgetFragment.newInstance(model),
                activity,
                activity.supportFragmentManager,
                FRAGMENT_TAG
            ) as DialogWidgetFragment
        // Dismisses the dialog before calling onCancelClickListener, so that callback runs after
        // the dialog has been asked to close.
        dialog.onPrimaryClick = {
            DialogHelper.dismissDialog(dialog)
            onCancelClickListener()
        }
        // Dismisses the dialog, then calls onExitClickListener.
        dialog.onSecondaryClick = {
            DialogHelper.dismissDialog(dialog)
            onExitClickListener()
        }
    }

    private companion object {

        private const val FRAGMENT_TAG = "ru.zennomex.driver.FRAGMENT_TAG_PORT_QUEUE_WARNING_DIALOG"
    }
}
