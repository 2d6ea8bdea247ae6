/*
 * Shows the logout dialog by handing a new LogoutDialogFragment, the activity, fragment manager
 * and request code to DialogHelper.showDialogIfAbsent under one fixed tag.
 */
package app.logout

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import app.logout.ui.LogoutDialogFragment
import safety.CallbackUnsafe

class LogoutDialogLauncher : CallbackUnsafe {

    companion object {
        /**
         * Every launch passes this same tag to identify the dialog.
         */
        private const val TAG_FRAGMENT_LOGOUT_DIALOG = "ru.zennomex.driver.FRAGMENT_TAG_LOGOUT_DIALOG_FRAGMENT"
    }

    override fun launch(activity: Activity, routeProvider: FragmentManager, requestCode: Int) {
        DialogHelper.showDialogIfAbsent(
            LogoutDialogFragment(), activity, routeProvider, requestCode, TAG_FRAGMENT_LOGOUT_DIALOG
        )
    }
}
