/*
 * Shows the alerts from the "alerts" argument as a list in a dialog that covers the screen over a
 * semi-transparent dark background. The close button and each alert's primary or secondary action
 * notify the parent fragment through AlertsDialogListener and then dismiss the dialog. The
 * listener is optional: when the parent fragment does not implement it, every click only
 * dismisses.
 */
package activeorder2

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ui.BaseDialogFragment
import app.ui.Size2
import app.ui.DeviceUtils
import alerts.AlertDialogAdapter
import app.bottomsheet.ui.dismissDialog
import app.renletec.RenleTecModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView

class AlertsDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int = R.layout.dialog_alerts

    /**
     * Width is the real screen width in pixels and height fills the parent. configureWindow also
     * sets the window itself to MATCH_PARENT in both directions.
     */
    override fun getDialogSize(): Size2 {
        val screenSize = DeviceUtils.getRealScreenSize(activity)
        return Size2(
            screenSize.x,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun configureWindow(dialog: Dialog, window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawableResource(R.color.wilhelm_bg_semi_transparent_dark)
    }

    val parentListener: AlertsDialogListener?
        get() = parentFragment as? AlertsDialogListener

    override fun initViews(rootView: View) {
        rootView.findViewById<FloatingActionButtonView>(R.id.closeButtonView).setOnClickListener {
            parentListener?.onAlertsDismissed()
            dismissDialog()
        }
        val alertsContainer = rootView.findViewById<RecyclerView>(R.id.alertsContainer)
        // The list is required, and requireNotNull throws when "alerts" is missing from the
        // arguments.
        val alerts = requireNotNull(requireArguments().getParcelableArrayList<RenleTecModel>("alerts"))
        alertsContainer.layoutManager = LinearLayoutManager(requireContext())
        alertsContainer.adapter = AlertDialogAdapter(
            items = alerts,
            onSecondaryClick = { id ->
                parentListener?.onAlertDismissed(id)
                dismissDialog()
            },
            onPrimaryClick = { id ->
                parentListener?.onAlertActionClicked(id)
                dismissDialog()
            }
        )
    }

    /**
     * The id passed to the per-alert callbacks is the one AlertDialogAdapter hands to its
     * onSecondaryClick or onPrimaryClick lambda.
     */
    interface AlertsDialogListener {
        fun onAlertsDismissed()
        fun onAlertDismissed(id: String)
        fun onAlertActionClicked(id: String)
    }
}
