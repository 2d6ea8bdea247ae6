/*
 * Opens the top location-status fragment as a dialog for the bottom-sheet launcher contract,
 * creating a new fragment on each call.
 */
package app.statusinfo2

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.sheet.BottomSheetLauncher
import app.bottomsheet.ui.DialogHelper

class StatusInfoLauncher : BottomSheetLauncher {

    override fun show(activity: Activity, fragmentManager: FragmentManager, requestCode: Int) {
        // The request code is passed on as the container view id.
        DialogHelper.showDialog(
            fragment = StatusInfoTopErrorFragment(),
            activity = activity,
            fragmentManager = fragmentManager,
            containerViewId = requestCode,
            tag = StatusInfoTopErrorFragment.TAG
        )
    }
}
