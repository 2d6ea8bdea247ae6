package app.map.navigation

import android.view.View
import ui.sheet.AlertsParameters

class CounterStateUpdater(val mapFragment: NavigationControlsFragment) :
    (AlertsParameters) -> Unit {
    override fun invoke(alertsParameters: AlertsParameters) {
        with(mapFragment) {
            // Stopping the alerts animation first keeps it from overriding the visibility and
            // scale set here.
            animator?.cancel()
            alertsImageView?.visibility = if (alertsParameters.visible) View.VISIBLE else View.GONE
            alertsImageView?.badge?.update(alertsParameters.counter, alertsParameters.unread)
            // Scale is reset to full size only when shown.
            if (alertsParameters.visible) alertsImageView?.apply {
                scaleX = 1F
                scaleY = 1F
            }
        }
    }
}
