/*
 * Passes each map padding value to the map's route overlay, skipping it while map is null.
 */
package app.chat.callbacks

import app.map.ui.MapPaddingData
import ru.zennomex.driver.map.MapFragment

class MapLocationEventForwarder(private val fragment: MapFragment) : (MapPaddingData) -> Unit {

    override operator fun invoke(mapData: MapPaddingData) {
        fragment.map?.showRouteOverlay(mapData)
    }

}
