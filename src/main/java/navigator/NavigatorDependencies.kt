package navigator

import map.geometry.MapRouteController
import map.geometry.MapRouteSource

/** What the navigation controls read from the navigator's component. */
interface NavigatorDependencies {
    fun mapRouteSource(): MapRouteSource
    fun mapRouteController(): MapRouteController
}
