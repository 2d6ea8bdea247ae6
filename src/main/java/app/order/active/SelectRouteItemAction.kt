/*
 * Tracks the chosen route, sent as its duration and distance joined by a space, then asks the map
 * to show that route index.
 */
package app.order.active

import app.delivery.ui.MapEvent
import app.model2.SelectRouteItem
import routes.RouteRequestedEvent

class SelectRouteItemAction(private val owner: ActiveOrderFragment) : (SelectRouteItem) -> Unit {
    override fun invoke(selectRouteItem: SelectRouteItem) {
        owner.analytics.track(RouteRequestedEvent(route = "${selectRouteItem.duration} ${selectRouteItem.distance}"))
        owner.featureMediator.onResult(MapEvent.MapIndexed(selectRouteItem.routeIndex))
    }
}
