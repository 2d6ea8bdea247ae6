package estimation

import app.map.marker.Marker as Marker2
import lj.w_2

interface RouteProvider {
    /**
     * Takes two markers and a speed, and yields a Marker2 wrapped in w_2.
     */
    fun route(a: Marker2, b: Marker2, speed: Float): w_2<Marker2>
}
