/*
 * Forwards each clicked marker to the view model's marker click listener if one is set; otherwise
 * the click is dropped.
 */
package app.chat.callbacks

import app.map.marker.Marker as Marker2
import ru.zennomex.driver.map.MapFragment

class MarkerClickHandler(private val fragment: MapFragment) : (Marker2) -> Unit {
    override operator fun invoke(marker: Marker2) {
        with(fragment) {
            viewModel.markerClickListener?.invoke(marker)
        }
    }
}
