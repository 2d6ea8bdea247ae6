/*
 * Drive-up-to-client dialog that wires the close, primary and secondary listeners of its layout's
 * view. Each listener first dismisses the dialog, then forwards the matching call to the host's
 * DriveUpActionHandler. When the host doesn't implement that interface, the call is dropped after
 * dismissal.
 */
package app.order.driveup

import android.view.View
import app.bottomsheet.ui.DialogHelper
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView

class DriveUpToClientDialog : BaseDriveUpDialog() {
    override fun getLayoutRes() = R.layout.fragment_redesign_drive_up_to_client

    override fun initViews(rootView: View) {
        rootView.findViewById<RenleTecView>(R.id.orderWaitingRenleTecView).apply {
            // Closing maps to onCancel, the same callback the base class fires on a swipe dismiss.
            onCloseButtonClickListener = {
                DialogHelper.dismissDialog(this@DriveUpToClientDialog)
                getActionHandler()?.onCancel()
            }

            onPrimaryClickListener = {
                DialogHelper.dismissDialog(this@DriveUpToClientDialog)
                getActionHandler()?.onPrimaryClick()
            }

            onSecondaryClickListener = {
                DialogHelper.dismissDialog(this@DriveUpToClientDialog)
                getActionHandler()?.onSecondaryClick()
            }
        }
    }
}
