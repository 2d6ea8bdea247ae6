/*
 * Turns a better-route report from navigation into a RoutesData value and pushes it to
 * presenter.betterRouteRelay. One random UUID tags the revision and both entries. A null report or
 * traffic route gives a zero best duration.
 */
package app.map.action

import app.factory4.RoutesData
import java.util.UUID
import routeinfo.BillInfoHandler
import ru.alneria.sdk.Duration
import ru.alneria.sdk.navigation.BetterRouteInfo

internal class BetterRouteHandler(
  private val presenter: MapScreenPresenter
) : (BetterRouteInfo?) -> Unit {

  override fun invoke(betterRouteInfo: BetterRouteInfo?) {
    val uuid = UUID.randomUUID().toString()

    // The elapsed time is read as whole seconds, and a null value becomes zero.
    val diff = presenter.elapsedTime
      ?.toLong()
      ?.let { Duration.ofSeconds(it) }
      ?: Duration.ZERO

    val betterTrafficRoute = betterRouteInfo?.trafficRoute

    val betterDuration: Duration = betterTrafficRoute?.let { RouteUtils.getTrafficDuration(it) } ?: Duration.ZERO
    val t = BillInfoHandler(betterDuration, uuid)
    val betterRoute = BillInfoHandler(diff, uuid)

    presenter.betterRouteRelay.accept(
      RoutesData(
        revision = uuid,
        bestRoute = t,
        currentRoute = betterRoute
      )
    )
  }

}
