/*
 * Permission requester that shows a new SettingsBottomSheet through
 * DialogHelper.showDialogIfAbsent. It forwards the activity, fragment manager and request code,
 * plus a fixed identifier string.
 */
package app.feedback2

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import app.permission.PermissionRequester
import settings.ui.SettingsBottomSheet

class DialogLauncher : PermissionRequester {
    override fun show(activity: Activity, fragmentManager: y_2, requestCode: Int) {
        DialogHelper.showDialogIfAbsent(
            SettingsBottomSheet(),
            activity,
            fragmentManager,
            requestCode,
            "6e98709f-9085-4add-8342-740764fb0168",
        )
    }
}
