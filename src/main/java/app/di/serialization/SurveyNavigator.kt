/*
 * On each fragment change, asks DialogHelper to show an AlwaysOnTopPermissionDialog from the
 * activity's support fragment manager under a fixed tag.
 */
package app.di.serialization

import app.permission.flow.AlwaysOnTopPermissionDialog
import androidx.fragment.app.FragmentActivity
import app.callbacks3.FragmentCallback
import app.bottomsheet.ui.DialogHelper

class SurveyNavigator : FragmentCallback {
    override fun onFragmentChanged(fragmentActivity: FragmentActivity) {
        DialogHelper.showFragmentIfAbsent(
            AlwaysOnTopPermissionDialog(),
            fragmentActivity,
            fragmentActivity?.supportFragmentManager,
            "48728244-5704-499c-b703-10f0f9a95b7f"
        )
    }
}
