/*
 * Shows the blocking-by-motivation bottom sheet for a given unblocking time, implementing
 * DurationDialogLauncher by building the sheet and passing it to DialogHelper.
 */
package app.blocking

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.blocking6.BlockingByMotivationBottomSheet
import app.bottomsheet.ui.DialogHelper
import app.selfemployed.dialog.DurationDialogLauncher

class BlockingBottomSheetLauncher : DurationDialogLauncher {

    override fun showDialog(
        context: Activity,
        fragmentManager: FragmentManager,
        requestCode: Int,
        unblockingTimestamp: Long
    ) {
        DialogHelper.showDialogIfAbsent(
            BlockingByMotivationBottomSheet().apply {
                // The timestamp goes into the fragment's arguments under the key
                // "extra_unblocking_timestamp", and the class name string is passed below as the
                // tag.
                arguments = bundleOf(Pair<String, Long>("extra_unblocking_timestamp", unblockingTimestamp))
            },
            context,
            fragmentManager,
            requestCode,
            "BlockingByMotivationBottomSheet"
        )
    }
}
