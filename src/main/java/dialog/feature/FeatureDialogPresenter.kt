/*
 * Adds a ToastFragment to the given container, but only when the inAppNotifications flag is on and
 * the fragment manager has not yet saved its state.
 */
package dialog.feature

import androidx.fragment.app.FragmentManager as y_2
import app.driver.support.FragmentNavigator
import app.features4.FeatureFlags
import app.notification.FragmentCallback
import toast.ToastFragment

internal class FeatureDialogPresenter(
    private val featureFlags: FeatureFlags
) : FragmentCallback {

    override fun show(fragmentManager: y_2, containerId: Int) {
        if (!(featureFlags.inAppNotifications.value as Boolean)) {
            return
        }
        // Once the fragment manager has saved its state, no fragment is added and the call returns
        // silently.
        if (fragmentManager.isStateSaved()) {
            return
        }
        FragmentNavigator.addFragment(fragmentManager, ToastFragment(), containerId, false)
    }
}
