/*
 * Shows and dismisses the self-employed blocking bottom sheet for DialogLauncher callers.
 * showBlockingDialog builds the sheet from the message, title and blocking type and hands it to
 * DialogHelper under a fixed tag. dismissBlockingDialog asks DialogHelper to dismiss dialogs by
 * that same tag, so it only finds sheets shown under that tag.
 */
package selfemployed.blocking

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import app.selfemployed.dialog.BlockingType
import app.selfemployed.dialog.DialogLauncher
import ru.zennomex.driver.feature.blocking.presentation.selfemployed.SelfEmployedBlockingBottomSheet

class SelfEmployedErrorSwitcher : DialogLauncher {
    override fun showBlockingDialog(
        activity: Activity,
        fragmentManager: y_2,
        requestCode: Int,
        errorMessage: String,
        errorTitle: String,
        blockingType: BlockingType
    ) {
        val selfEmployedBlockingBottomSheet = SelfEmployedBlockingBottomSheet.newInstance(
            errorMessage = errorMessage,
            errorTitle = errorTitle,
            selfEmployedBlockingType = blockingType
        )
        // The requestCode argument is forwarded as the container view id.
        DialogHelper.showDialogSafely(
            fragment = selfEmployedBlockingBottomSheet,
            activity = activity,
            fragmentManager = fragmentManager,
            containerViewId = requestCode,
            tag = "SelfEmployedErrorSwitchingBottomSheet"
        )
    }

    override fun dismissBlockingDialog(activity: Activity, fragmentManager: y_2) {
        // The tag must stay identical to the one used in showBlockingDialog, or dismissal will not
        // match the shown sheet.
        DialogHelper.dismissDialogsByTag(activity, fragmentManager, "SelfEmployedErrorSwitchingBottomSheet")
    }

}
