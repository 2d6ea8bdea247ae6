/*
 * Zoom-in callback: in the owning fragment's scope it tracks an analytics event, writes a support
 * log line and sends BottomSheetEvent.Dragging.
 */
package app.mapcontrols

import app.analytics5.log
import ru.zennomex.driver.R
import ui.sheet.BottomSheetEvent

class ZoomInClickHandler(private val owner: MainControlsFragment) : Function0<Unit> {

    override fun invoke() {
        owner.run {
            trackControlsEvent("Zoom In Click")
            supportLog.log(R.string.log_map_controls_zoom_in_click)
            featureMediator.onResult(BottomSheetEvent.Dragging)
        }
    }
}
