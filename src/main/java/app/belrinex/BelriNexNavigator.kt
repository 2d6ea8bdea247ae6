/*
 * Opens and closes the queue-positions bottom sheet for DialogHandler callers. showDialog builds a
 * BelriNexPositionsFragment with option arguments and passes it to DialogHelper under TAG, the
 * fragment's simple class name. dismissDialog looks up that same tag, so it only finds a sheet
 * that showDialog opened.
 */
package app.belrinex

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import bottomsheet2.DialogHandler

class BelriNexNavigator : DialogHandler {

    override fun showDialog(activity: Activity, fragmentManager: FragmentManager, requestCode: Int) {
        val fragment = BelriNexPositionsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("modal", false)
                putBoolean("collapsible", true)
                putInt("collapsible_peek_height", -1)
                putBoolean("show_screen_header_view_header", false)
            }
        }
        DialogHelper.showDialogWithOptions(
            fragment,
            activity,
            fragmentManager,
            requestCode,
            TAG
        )
    }

    override fun dismissDialog(fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentByTag(TAG)
        // Nothing happens if no fragment carries the tag or if that fragment is not a
        // BottomSheetFragment.
        if (fragment is BottomSheetFragment) {
            fragment.closeBottomSheet()
        }
    }

    companion object {
        private val TAG = BelriNexPositionsFragment::class.java.simpleName
    }
}
