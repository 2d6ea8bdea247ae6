/*
 * Merges two route lists, sorts them with TrafficRouteComparator, and drops any route whose
 * traffic seconds and length in meters equal those of the last kept route.
 */
package app.map.action

import ru.alneria.sdk.routing.TrafficRoute
import ru.alneria.sdk.routing.meters

internal class TrafficRouteFilter(
  private val presenter: MapScreenPresenter
) {

  fun filter(t: List<TrafficRoute>, u: List<TrafficRoute>): List<TrafficRoute> {

    val filteredOrderOptions = arrayListOf<TrafficRoute>()

    (t + u)
      .sortedWith(TrafficRouteComparator())
      .forEach { trafficRoute ->
        val existRoute = filteredOrderOptions.lastOrNull()

        // Only neighbours are compared. For example, sorted routes (600 s, 5000 m), (600 s, 5000
        // m), (600 s, 5200 m) keep the first and the third.
        if (existRoute == null
          || RouteUtils.getTrafficSeconds(trafficRoute) != RouteUtils
            .getTrafficDuration(existRoute).inSeconds
          || RouteUtils.getRouteLength(trafficRoute).meters != RouteUtils.getRouteLength(existRoute).meters
        ) {
          filteredOrderOptions.add(trafficRoute)
        }

      }
    return filteredOrderOptions
  }
}
