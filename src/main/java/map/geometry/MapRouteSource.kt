/*
 * Accepts a TrafficStatusModel through setRoute and exposes TrafficStatus values through
 * observeRoutes.
 */
package map.geometry

import app.map.model.TrafficStatus
import app.map.model.TrafficStatusModel
import lj.o_2

interface MapRouteSource {
    fun setRoute(trackFragmentModel: TrafficStatusModel)
    fun observeRoutes(): o_2<TrafficStatus>
}
