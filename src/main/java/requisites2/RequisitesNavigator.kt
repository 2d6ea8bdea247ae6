package requisites2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import requisites.RequisitesDialogLauncher

/**
 * The dialogs menu's requisites route (DialogsFragment.requisitesBottomSheetRouter): opens the payout requisites'
 * input sheet in the container [requestCode], once.
 */
class RequisitesNavigator : RequisitesDialogLauncher {

    override fun show(fragmentManager: FragmentActivity, requester: FragmentManager, requestCode: Int) {
        DialogHelper.showDialogIfAbsent(RequisitesInputBottomSheet(), fragmentManager, requester, requestCode, TAG)
    }

    companion object {
        val TAG: String = RequisitesInputBottomSheet::class.java.simpleName
    }
}
