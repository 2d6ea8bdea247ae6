/*
 * Handles the zoom-in click by tracking an event, writing a support log entry, and then sending
 * Dragging to the feature mediator.
 */
package app.map.navigation

import ru.zennomex.driver.R
import ui.sheet.BottomSheetEvent

class ZoomInClickAction(val mapFragment: NavigationControlsFragment) :
    () -> Unit {
    override fun invoke() {
        with(mapFragment) {
            trackEvent("Zoom In Click")
            supportLog.logEvent(R.string.log_map_controls_zoom_in_click)
            featureMediator.onResult(BottomSheetEvent.Dragging)
        }
    }
}
