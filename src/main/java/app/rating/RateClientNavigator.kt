package app.rating

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import app.launcher.ActiveOrderLauncher

/**
 * The dialogs menu's rate-client route (DialogsFragment.toRateClientDialogRouter): opens the client rating flow for the
 * order [activeOrderId] in the container, once.
 */
class RateClientNavigator : ActiveOrderLauncher {

    override fun launch(activity: Activity?, fragmentManager: FragmentManager, containerViewId: Int, activeOrderId: String) {
        DialogHelper.showDialogIfAbsent(
            OrderRateClientContainerFragment().apply { arguments = bundleOf("ORDER_ID_ARGUMENT" to activeOrderId) },
            activity,
            fragmentManager,
            containerViewId,
            OrderRateClientContainerFragment.TAG
        )
    }
}
