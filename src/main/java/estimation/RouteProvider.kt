package estimation

import app.map.marker.Marker as Marker2
import lj.w_2

interface RouteProvider {
    /**
     * Takes two markers, either may be null, and the fraction of the way from the first to the
     * second, and yields the marker at that point wrapped in w_2.
     */
    fun getInterpolatedMarker(startMarker: Marker2?, endMarker: Marker2?, fraction: Float): w_2<Marker2>
}
