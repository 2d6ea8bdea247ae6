/*
 * Reports whether the driver may set the on-way state by looking up the items for each active
 * order id.
 */
package app.orders2

import api.contract.TokenApi
import app.offers.feed.EnabledFeed
import app.store.ApiClient
import lj.o_2

internal class ObserveCheckDriverCanSetOnWayUseCase(
    private val getActiveOrderIdUseCase: TokenApi,
    @JvmField val activeOrderRepository: ApiClient
) : EnabledFeed {

  override fun observeEnabled(): o_2<Boolean> {
    // Each item becomes its isPresent flag, so an empty Optional for the current id yields false.
    return getActiveOrderIdUseCase.observeActiveOrderId().n0 { activeOrderId ->
      activeOrderRepository.getItems(activeOrderId).R { order -> order.isPresent }
    }
  }
}
