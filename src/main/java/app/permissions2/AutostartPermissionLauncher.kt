/*
 * Shows or removes the autostart rationale dialog under one fixed fragment tag. With show true it
 * tracks an analytics event and then, only if the remote flag is enabled, replaces the dialog with
 * that tag. With show false it removes the dialog with that tag.
 */
package app.permissions2

import android.app.Activity
import analytics3.AnalyticsHolder
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import app.features4.FeatureFlags
import permissions.dialog.DialogShower

class AutostartPermissionLauncher(
    private val analytics: AnalyticsHolder,
    private val remoteConfig: FeatureFlags
) : DialogShower {

    override fun show(activity: Activity, routeProvider: FragmentManager, show: Boolean) {
        if (show) {
            // The event is tracked even when the disabled flag then stops the dialog from
            // appearing.
            analytics.analytics.trackEvent("Permissions - Autostart - Show Rationale Dialog")
            if (!remoteConfig.autostartPermissionMissingDialogEnabled.enabled) {
                return
            }
            DialogHelper.replaceDialog(
                AutostartRationaleDialog(),
                activity,
                routeProvider,
                "442846a3-0dec-4fba-acfc-3fb07f9e8208"
            )
        } else {
            DialogHelper.removeDialog(
                routeProvider,
                "442846a3-0dec-4fba-acfc-3fb07f9e8208"
            )
        }
    }
}
