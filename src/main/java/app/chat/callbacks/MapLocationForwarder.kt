/*
 * Hands each navigation trigger to the map as its overlay; nothing happens while the fragment's
 * map is null.
 */
package app.chat.callbacks

import driver.navigation.NavigationTrigger
import ru.zennomex.driver.map.MapFragment

class MapLocationForwarder(private val fragment: MapFragment) : (NavigationTrigger) -> Unit {

    override operator fun invoke(trigger: NavigationTrigger) {
        fragment.map?.setOverlay(trigger)
    }

}
