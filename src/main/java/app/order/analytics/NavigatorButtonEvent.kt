/*
 * Builds versioned analytics events for the start navigator button of an order being shown, hidden
 * or clicked. Each subclass fixes only the event name. The companion's buildParameters turns the
 * order stage, the optional route estimate and the chosen route index into the parameter map
 * handed to VersionedEvent.
 */
package app.order.analytics

import analytics4.VersionedEvent
import app.order3.OrderStage
import driver.navigation.EstimatedRouteData

sealed class NavigatorButtonEvent(
  eventName: String,
  status: OrderStage,
  estimatedRouteData: EstimatedRouteData?,
  idRouteChosen: Int
) : VersionedEvent(eventName, buildParameters(status, estimatedRouteData, idRouteChosen)) {

  internal class StartShownEvent(
    status: OrderStage,
    estimatedRouteData: EstimatedRouteData?,
    idRouteChosen: Int
  ) : NavigatorButtonEvent("Order - Start navigator button - show", status, estimatedRouteData, idRouteChosen)

  internal class StartHiddenEvent(
    status: OrderStage,
    estimatedRouteData: EstimatedRouteData?,
    idRouteChosen: Int
  ) : NavigatorButtonEvent("Order - Start navigator button - hide", status, estimatedRouteData, idRouteChosen)

  internal class StartClickedEvent(
    status: OrderStage,
    estimatedRouteData: EstimatedRouteData?,
    idRouteChosen: Int
  ) : NavigatorButtonEvent("Order - Start navigator button - clicked", status, estimatedRouteData, idRouteChosen)

  companion object {
    /**
     * The map always holds status; the route keys are added only when estimatedRouteData is
     * non-null, so a null estimate yields a one-entry map.
     */
    private fun buildParameters(
      status: OrderStage,
      estimatedRouteData: EstimatedRouteData?,
      idRouteChosen: Int
    ): Map<String, Any?> {
      return mutableMapOf<String, Any?>("status" to status.orderStage).apply {
        putAll(
          if (estimatedRouteData == null) {
            emptyMap()
          } else {
            // chosen route, the remaining routes and the total number of routes
            val otherRoutes = if (idRouteChosen in estimatedRouteData.routeList.indices) {
              val chosen = estimatedRouteData.routeList[idRouteChosen]
              Triple(
                  chosen,
                  (estimatedRouteData.routeList - chosen),
                  estimatedRouteData.routeList.size
              )
            } else {
              Triple(null, null, null)
            }
            mapOf(
                // ASSIGNED (A) is the stage on the way to the rider, the collection point.
                "to_point" to if (status == OrderStage.A) "to_collection_point" else "to_delivery_point",
                "exp_time" to (otherRoutes.first?.durationMinutes ?: ""),
                "ext_dist" to (otherRoutes.first?.distanceMeters ?: ""),
                "count_routes" to otherRoutes.third,
                "other_routes_exp_time" to (otherRoutes.second?.map { it.durationMinutes }?.toIntArray() ?: IntArray(0)),
                "other_routes_exp_dist" to (otherRoutes.second?.map { it.distanceMeters }?.toIntArray() ?: IntArray(0))
            )
          }
        )
      }
    }
  }
}
