/*
 * Implements ActivityRequester by showing the robot selector dialog: launchPermission hands a new
 * RobotsSelectorFragment, the request code and a tag from this class's simple name to
 * DialogHelper.getOrAddDialog.
 */
package robots.selector

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import error.handling.ActivityRequester

class RobotsSelectorNavigator : ActivityRequester {
    private companion object {

        val TAG: String = RobotsSelectorNavigator::class.simpleName!!
    }

    /**
     * activity and fragmentManager are passed on unchanged.
     */
    override fun launchPermission(activity: Activity, requestCode: Int, fragmentManager: y_2) {
        DialogHelper.getOrAddDialog(RobotsSelectorFragment(), activity, fragmentManager, requestCode, TAG)
    }
}
