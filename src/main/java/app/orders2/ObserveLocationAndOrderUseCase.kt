package app.orders2

import android.location.Location
import app.offers.feed.EnabledFeed
import app.offers.feed.LocationFeed
import app.offers.feed.OfferFeed
import lj.o_2
import location.LocationProvider2

internal class ObserveLocationAndOrderUseCase(
    val observeLocationUseCase: LocationProvider2,
    private val observeActiveOrderStatusUseCase: OfferFeed,
    private val observeCheckDriverCanSetOnWayUseCase: EnabledFeed
) : LocationFeed {

  /**
   * Each order emission starts a location stream. Every fix is paired with that order's id as
   * (orderId, location); while there is no active order (an empty emission), fixes are skipped.
   */
  override fun observeLocation(): o_2<Pair<String, Location>> =
      observeActiveOrderStatusUseCase.offers.n0 { optOrder ->
        observeLocationUseCase.observeLocation().C { optOrder.value != null }.R { location ->
          Pair(optOrder.value!!.orderId, location)
        }
      }
}
