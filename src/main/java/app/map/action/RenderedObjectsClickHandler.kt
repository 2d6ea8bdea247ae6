/*
 * Handles the objects found under a tap. The first marker among them is matched in mapMarkerMap,
 * and its address key goes to onMarkerClick. A route object is then chosen. If that route is
 * inactive, its comparison against all routes is published on alternativeRouteRelay before the
 * presenter selects it.
 */
package app.map.action

import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.RenderedObjectInfo
import ru.alneria.sdk.map.RouteMapObject

internal class RenderedObjectsClickHandler(
  private val presenter: LightMapFragment
) : (List<RenderedObjectInfo>) -> Unit {

  override fun invoke(p1: List<RenderedObjectInfo>) {
    if (p1.isNotEmpty()) {
      p1
        .mapNotNull { it.item.item as? Marker }
        .firstOrNull()
        ?.let { marker ->
          presenter.mapMarkerMap.entries
            .firstOrNull { it.value.marker == marker }
            ?.key
            ?.let { address -> presenter.onMarkerClick?.invoke(address) }
        }

      // Stops at the first inactive route; otherwise keeps whatever the last object was
      var routeMapObject: RouteMapObject? = null
      // Example: for [active route A, marker], the marker overwrites A, so the result is null. For
      // [inactive B, active A], the loop stops at B.
      for (info in p1) {
        routeMapObject = info.item.item as? RouteMapObject
        if (routeMapObject != null && !routeMapObject.isActive) {
          break
        }
      }

      if (routeMapObject != null) {
        val mapPresenter = presenter.viewModel as MapScreenPresenter
        AppLogger.log("::2GIS onRouteClicked: $routeMapObject")
        // Only an inactive route triggers the comparison. Tapping the active route just selects it
        // again.
        if (!routeMapObject.isActive) {
          // Every route in routeMapObjectSource is compared, including the tapped one.
          val routes = mapPresenter.routeMapObjectSource.objects.map { it.route }
          val (summary, differences) = mapPresenter.getRouteComparison(routeMapObject.route, routes)
          mapPresenter.alternativeRouteRelay.accept(
            AlternativeRouteInfo(
              mapPresenter.orderState is OrderState.InProgress,
              summary,
              differences
            )
          )
        }
        // Selection happens for both active and inactive tapped routes, after any comparison has
        // been published.
        mapPresenter.selectRoute(routeMapObject)
      }
    }
  }

}
