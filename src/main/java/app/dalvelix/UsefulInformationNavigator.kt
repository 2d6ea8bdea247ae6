/*
 * Shows UsefulInformationFragment through DialogHelper.showDialogIfAbsent, storing the
 * freight-contract flag under the argument key the fragment reads.
 */
package app.dalvelix

import android.app.Activity
import androidx.fragment.app.FragmentManager
import args.ArgsBuilder
import dialogs.FragmentDialogShower
import app.bottomsheet.ui.DialogHelper

class UsefulInformationNavigator : FragmentDialogShower {

    override fun showDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        requestCode: Int,
        isFreightContractAvailable: Boolean
    ) {
        // requestCode is passed on as the container view id, and the fragment's TAG as its tag.
        DialogHelper.showDialogIfAbsent(
            fragment = UsefulInformationFragment().apply {
                arguments = ArgsBuilder.bundleOf(
                    "ARG_IS_FREIGHT_CONTRACT_AVAILABLE" to isFreightContractAvailable
                )
            },
            activity = activity,
            fragmentManager = fragmentManager,
            containerViewId = requestCode,
            fragmentTag = UsefulInformationFragment.TAG
        )
    }
}
