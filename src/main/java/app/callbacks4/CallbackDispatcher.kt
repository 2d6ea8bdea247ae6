package app.callbacks4

import app.common.Optional
import app.demandmap.DemandMapFragment
import io.reactivex.functions.Consumer
import mapview.MapStateView

/** Hands the demand map each common map view as it comes (null while there is none). */
class CallbackDispatcher(private val fragment: DemandMapFragment) : Consumer<Optional<MapStateView>> {
    override fun accept(mapView: Optional<MapStateView>) {
        fragment.mapViewController = mapView.value
    }
}
