/*
 * Starts the navigator settings screen as a dialog by handing a new NavigatorSettingsFragment, the
 * request code and the tag to DialogHelper.showDialogIfAbsent.
 */
package app.settings6

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import driver.navigation.NavigationDialogLauncher

class NavigatorPermissionResultHandler : NavigationDialogLauncher {

    override fun launch(activity: Activity, fragmentManager: FragmentManager, requestCode: Int, tag: String) {
        val fragment = NavigatorSettingsFragment()
        DialogHelper.showDialogIfAbsent(fragment, activity, fragmentManager, requestCode, tag)
    }
}
