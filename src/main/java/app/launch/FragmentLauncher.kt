/*
 * Implements ActivityFragmentCallback by passing a new BottomNavigationFragment, the activity, the
 * fragment manager and the frame id to DialogHelper.getOrAddDialog, with the class's simple name
 * as tag.
 */
package app.launch

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import app.fragmentcallback.ActivityFragmentCallback
import bottomnavigation.BottomNavigationFragment

class FragmentLauncher : ActivityFragmentCallback {

    override fun handleFragment(
        activity: Activity,
        frameId: Int,
        provider: y_2
    ) {
        DialogHelper.getOrAddDialog(
            BottomNavigationFragment(),
            activity,
            provider,
            frameId,
            TAG
        )


    }

    companion object {

        /**
         * simpleName is null only for anonymous or local classes, so the !! holds for this named
         * class and the tag reads "FragmentLauncher".
         */
        val TAG: String = FragmentLauncher::class.simpleName!!

    }
}
