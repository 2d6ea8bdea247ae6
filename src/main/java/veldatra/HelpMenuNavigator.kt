package veldatra

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import app.navigation5.ActivityResultHandler

/**
 * The dialogs menu's help route (DialogsFragment.dialogsMenuHelpRouter): opens the help sheet in the container
 * [requestCode], once.
 */
class HelpMenuNavigator : ActivityResultHandler {

    override fun handleResult(activity: Activity, requestCode: Int, fragment: FragmentManager) {
        DialogHelper.showDialogIfAbsent(HelpBottomSheetDialog(), activity, fragment, requestCode, TAG)
    }

    companion object {
        val TAG: String = HelpBottomSheetDialog::class.java.simpleName
    }
}
