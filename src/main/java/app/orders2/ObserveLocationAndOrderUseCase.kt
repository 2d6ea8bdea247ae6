package app.orders2

import android.location.Location
import app.offers.feed.EnabledFeed
import app.offers.feed.LocationFeed
import app.offers.feed.OfferFeed
import lj.o_2
import lk.e_2
import location3.LocationProvider2

internal class ObserveLocationAndOrderUseCase(
    private val observeLocationUseCase: LocationProvider2,
    private val observeActiveOrderStatusUseCase: OfferFeed,
    private val observeCheckDriverCanSetOnWayUseCase: EnabledFeed
) : LocationFeed {

  /**
   * Each order emission starts a location stream. Every fix is paired with that order's id as
   * (orderId, location).
   */
  override fun observeLocation(): o_2<e_2<String, Location>> =
      observeActiveOrderStatusUseCase.getOffers().n0 { optOrder ->
        observeLocationUseCase.provideLocation().R { location ->
          e_2(optOrder.get().orderId, location)
        }
      }
}
