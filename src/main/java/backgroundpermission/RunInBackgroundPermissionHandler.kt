/*
 * Shows or removes RunInBackgroundDialog. With shouldShow, and only when
 * ColorResources.isApplicable accepts the activity, it tracks a "Should Show" screen. It then
 * shows the dialog in place of any with the same tag, unless the feature flag is off. Without
 * shouldShow it removes the dialog by its tag.
 */
package backgroundpermission

import android.app.Activity
import androidx.fragment.app.FragmentManager
import analytics4.Tracker
import app.bottomsheet.ui.DialogHelper
import app.features4.FeatureFlags
import orderfilter.ColorResources
import javax.inject.Inject
import permissions.dialog.RationaleDialogShower

class RunInBackgroundPermissionHandler @Inject constructor(
        private val analytics: Tracker,
        private val preferences: FeatureFlags
) : RationaleDialogShower {

    override fun show(activity: Activity, fragmentManager: FragmentManager, shouldShow: Boolean) {
        if (shouldShow) {
            if (ColorResources.isApplicable(activity)) {
                // Tracked before the flag check, so the event is sent even when the flag keeps the
                // dialog from showing.
                analytics.trackScreen("Permissions - Run In Background Dialog - Should Show")
                if (!preferences.runInBackgroundPermissionMissingDialogEnabled.value) {
                    return
                }
                val dialog = RunInBackgroundDialog()
                DialogHelper.replaceDialog(dialog, activity, fragmentManager, RunInBackgroundDialog.TAG)
            }
        } else {
            // Removal does not check isApplicable, so it happens on any activity.
            DialogHelper.removeDialog(fragmentManager, RunInBackgroundDialog.TAG)
        }
    }
}
