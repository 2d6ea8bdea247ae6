package app.diffing

import app.map.marker.Marker
import estimation.RouteProvider
import lj.w_2

class InterpolatingTransitionFactory : RouteProvider {

    /**
     * Either marker may be null; both go to SlerpCallable unchanged, along with fraction.
     */
    override fun getInterpolatedMarker(
            startMarker: Marker?,
            endMarker: Marker?,
            fraction: Float
    ): w_2<Marker> = yj.b_2(SlerpCallable(startMarker, endMarker, fraction, this), 1)
}
