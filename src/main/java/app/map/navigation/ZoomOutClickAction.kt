/*
 * Handles the zoom-out click like zoom-in, tracking and logging first, but sends Settling to the
 * feature mediator.
 */
package app.map.navigation

import ru.zennomex.driver.R
import ui.sheet.BottomSheetEvent

class ZoomOutClickAction(val mapFragment: NavigationControlsFragment) :
    () -> Unit {
    override fun invoke() {
        with(mapFragment) {
            trackEvent("Zoom Out Click")
            supportLog.logEvent(R.string.log_map_controls_zoom_out_click)
            featureMediator.onResult(BottomSheetEvent.Settling)
        }
    }
}
