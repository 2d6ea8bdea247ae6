/*
 * Routes a dialog button click to one of two activities. The constructor that is called fixes
 * which branch onClick takes, and the stored owner is cast back to that activity type when the
 * click arrives.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.bottomsheet.ui.DialogHelper
import ru.zennomex.driver.screen.info_message.InfoMessageActivity
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity

// Dismisses the dialog, then finishes the info message screen (kind 0) or notifies the order changes view model.
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * 0 when built from InfoMessageActivity and 1 from OrderChangesActivity; any value other than
     * 0 takes the order changes branch.
     */
    val kind: Int
    val owner: Any

    constructor(activity: InfoMessageActivity) {
        this.kind = 0
        this.owner = activity
    }

    constructor(activity: OrderChangesActivity) {
        this.kind = 1
        this.owner = activity
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val activity = this.owner as InfoMessageActivity
                // The cast requires the dialog interface to be a DialogFragment, otherwise it
                // throws ClassCastException.
                DialogHelper.dismissDialog(dialog as DialogFragment)
                activity.finishAndRemoveTask()
            }
            else -> {
                val activity = this.owner as OrderChangesActivity
                DialogHelper.dismissDialog(dialog as DialogFragment)
                activity.viewModel.onOkPressed()
            }
        }
    }
}
