/*
 * For each driver marker type, stores its icon resource on the fragment and, when map exists,
 * passes the type to the map's settings.
 */
package app.chat.callbacks

import app.map.marker.DriverMarkerType
import ru.zennomex.driver.map.MapFragment

class LocationIconTypeHandler(private val fragment: MapFragment) : (DriverMarkerType) -> Unit {

    override operator fun invoke(locationIconType: DriverMarkerType) {
        fragment.markerDriverOffId = locationIconType.getIconResource()
        fragment.map?.setMapSettings(locationIconType)
    }

}
