/*
 * Stateless helpers used by the map actions. They derive route measures from TrafficRoute, convert
 * coordinates, scale progress, tint drawables, snapshot memory and build the default order
 * options. Route duration always comes from getTrafficDuration, so summaries, seconds and route
 * filtering agree on one value.
 */
package app.map.action

import android.graphics.drawable.Drawable
import app.badges.OrderOption
import app.common.pair.IntPair
import app.driver.support.StorageInfo
import app.geo.GeoPoint2
import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.routing.RouteDistance
import ru.alneria.sdk.routing.RoutePoint
import ru.alneria.sdk.routing.TrafficRoute
import ru.alneria.sdk.routing.meters

internal object RouteUtils {

  /**
   * The values are read in bytes at call time from the given Runtime and are not refreshed
   * afterwards.
   */
  fun memoryInfo(runtime: Runtime): StorageInfo = StorageInfo(
    total = runtime.totalMemory(),
    free = runtime.freeMemory(),
    max = runtime.maxMemory()
  )

  fun normalizeProgress(
    i: Int,
    range: IntRange
  ): Float {
    // Maps i linearly so that range.first gives 0 and range.last gives 1. For example, 5 in 0..10
    // gives 0.5. Values outside the range fall outside 0..1, and a single-value range divides by
    // zero, giving NaN or infinity.
    return (i - range.first).toFloat() / (range.last.toFloat() - range.first)
  }

  fun setDrawableTint(
    drawable: Drawable,
    color: Int
  ) {
    drawable.setTint(color)
  }

  /**
   * Builds new option instances on every call, and only the heavy load option gets a description.
   */
  fun defaultRouteItems(): List<OrderOption> = listOf(
    OrderOption.CashPaymentOption(),
    OrderOption.CardPaymentOption(),
    OrderOption.DeliveryOption(),
    OrderOption.D2dDeliveryOption(),
    OrderOption.AnimalOption(),
    OrderOption.BabySeatOption(),
    OrderOption.ConditionerOption(),
    OrderOption.LuggageOption(),
    OrderOption.MeetingOption(),
    OrderOption.NeedCheckOption(),
    OrderOption.NonSmokingDriverOption(),
    OrderOption.SmokingRiderOption(),
    OrderOption.WifiOption(),
    OrderOption.DedicatedLaneOption(),
    OrderOption.SkiTransportationOption(),
    OrderOption.AirportOption(),
    OrderOption.HeavyLoadOption(
      description = "\u0414\u043e\u043f\u043b\u0430\u0442\u0430 \u0437\u0430 \u0432\u0435\u0441"
    )
  )

  /**
   * The first value is the traffic duration in minutes and the second is the geometry length in
   * meters.
   */
  fun toRouteSummary(route: TrafficRoute): IntPair = IntPair(
    getTrafficDuration(route).inMinutes.toInt(),
    getRouteLength(route).meters.toInt()
  )

  fun getRouteLength(route: TrafficRoute): RouteDistance = route.route.geometry.length

  fun getTrafficDuration(route: TrafficRoute): Duration {
    // The duration is measured from the route point at distance zero, the start of the route.
    return route.traffic.durations.calculateDuration(RoutePoint(RouteDistance(0L)))
  }

  fun toGeoPoint(point: GeoPoint2): GeoPoint {
    return GeoPoint(point.latitude, point.longitude)
  }

  /**
   * Equals getTrafficDuration(route).inSeconds, which TrafficRouteFilter relies on when comparing
   * routes.
   */
  fun getTrafficSeconds(route: TrafficRoute): Long =
    getTrafficDuration(route).inSeconds

}
