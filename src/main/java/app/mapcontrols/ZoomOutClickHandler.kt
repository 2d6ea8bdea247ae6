/*
 * Zoom-out callback: in the owning fragment's scope it tracks an analytics event, writes a support
 * log line and sends BottomSheetEvent.Settling.
 */
package app.mapcontrols

import app.analytics5.log
import ru.zennomex.driver.R
import ui.sheet.BottomSheetEvent

class ZoomOutClickHandler(private val owner: MainControlsFragment) : Function0<Unit> {

    override fun invoke() {
        owner.run {
            trackControlsEvent("Zoom Out Click")
            supportLog.log(R.string.log_map_controls_zoom_out_click)
            featureMediator.onResult(BottomSheetEvent.Settling)
        }
    }
}
