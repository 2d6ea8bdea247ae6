/*
 * Applies alert parameters to the alerts button. It cancels any running animator first so the new
 * visibility is not overwritten, then updates the badge count and unread flag. When shown, it
 * resets the scale to 1.
 */
package app.map.navigation

import android.view.View
import ui.sheet.AlertsParameters

class CounterStateUpdater(val mapFragment: NavigationControlsFragment) :
    (AlertsParameters) -> Unit {
    override fun invoke(alertsParameters: AlertsParameters) {
        with(mapFragment) {
            animator?.cancel()
            alertsImageView?.visibility = if (alertsParameters.isVisible) View.VISIBLE else View.GONE
            alertsImageView?.counterBadge?.setCount(alertsParameters.counter, alertsParameters.isUnread)
            if (alertsParameters.isVisible) alertsImageView?.apply {
                scaleX = 1F
                scaleY = 1F
            }
        }
    }
}
