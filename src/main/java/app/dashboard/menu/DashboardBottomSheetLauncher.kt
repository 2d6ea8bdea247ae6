/*
 * Shows the dashboard as a bottom sheet: it creates a DashboardBottomSheetFragment, sets its
 * arguments from the initial_offset_type pair holding the FULL_HEIGHT mode name, and passes it to
 * DialogHelper.getOrAddDialog in the given container.
 */
package app.dashboard.menu

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import app.dialog2.DialogLauncher
import d.h_2
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class DashboardBottomSheetLauncher : DialogLauncher {

    override fun showDialog(activity: Activity, fragmentManager: y_2?, containerId: Int) {
        DashboardBottomSheetFragment().also {
            it.arguments = h_2.w(
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
        }.also {
            // The tag is a constant, so every launch passes the same tag for this sheet.
            DialogHelper.getOrAddDialog(
                dialog = it,
                activity = activity,
                fragmentManager = fragmentManager,
                containerViewId = containerId,
                fragmentTag = "8d24e2c0-1ccc-4584-bea4-b754d02b1a22"
            )
        }
    }
}
