/*
 * Builds the active order's status stream from two sources: TokenApi supplies the active order
 * ids, and ApiClient supplies the items for each of those ids.
 */
package app.orders2

import api.contract.TokenApi
import app.common.Optional
import app.offers.feed.OfferFeed
import app.store.ApiClient
import app.mapping3.ModelMapper
import lj.o_2
import orders.model.OrderStatusData

/**
 * The explicit cast types ModelMapper.orderOptionalMapper as an RxJava Function from
 * Optional<ActiveOrder> to Optional<OrderStatusData>. That is the input and output the offers
 * chain needs.
 */
internal class ObserveActiveOrderUseCase(
    private val getActiveOrderIdUseCase: TokenApi,
    private val activeOrderRepository: ApiClient
) : OfferFeed {

  /**
   * Items come from activeOrderRepository after observeActiveOrderId() emits.
   * ModelMapper.orderOptionalMapper maps each item to Optional<OrderStatusData>.
   */
  override val offers: o_2<Optional<OrderStatusData>> get() =
      getActiveOrderIdUseCase.observeActiveOrderId().n0 { activeOrderId -> activeOrderRepository.getItems(activeOrderId) }
          .R(ModelMapper.orderOptionalMapper as io.reactivex.functions.Function<Optional<app.order4.ActiveOrder>, Optional<OrderStatusData>>)
          .u()
}
