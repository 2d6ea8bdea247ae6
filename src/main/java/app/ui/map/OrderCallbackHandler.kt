/*
 * On a map event, it does nothing while the activity's mapView is null. Otherwise it hides the
 * compass and sends featureMediator a HalfExpanded bottom sheet event, then MapState(true).
 */
package app.ui.map

import app.map.MapEventListener
import app.ui.event.Event2
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import ui.sheet.BottomSheetEvent

class OrderCallbackHandler(private val activity: WilhelmActivity) : MapEventListener {

    override fun onMapEvent() {
        val wilhelm = activity
        wilhelm.mapView?.let { mapView ->
            val context = wilhelm
            mapView.setCompassVisible(false)
            val events = context.featureMediator
            events.onResult(BottomSheetEvent.HalfExpanded)
            events.onResult(Event2.MapState(true))
        }
    }
}
