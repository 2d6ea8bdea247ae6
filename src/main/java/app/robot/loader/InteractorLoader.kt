/*
 * Loader that delegates each invoke to MapRouteSource and returns its observeRoutes result
 * unchanged.
 */
package app.robot.loader

import app.map.model.TrafficStatus
import lj.o_2
import map.geometry.MapRouteSource

class InteractorLoader(private val interactor: MapRouteSource) : Loader {

    override operator fun invoke(): o_2<TrafficStatus> =
        interactor.observeRoutes()
}
