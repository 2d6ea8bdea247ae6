package app.orders2

import api.contract.TokenApi
import app.common.Optional
import app.offers.feed.OfferFeed
import app.store.ApiClient
import app.mapping3.ModelMapper
import lj.o_2
import orders.model.OrderStatusData

internal class ObserveActiveOrderUseCase(
    private val getActiveOrderIdUseCase: TokenApi,
    private val activeOrderRepository: ApiClient
) : OfferFeed {

  /**
   * Items come from activeOrderRepository after fetchToken() emits.
   * ModelMapper.orderOptionalMapper maps each item to Optional<OrderStatusData>.
   */
  override fun getOffers(): o_2<Optional<OrderStatusData>> =
      getActiveOrderIdUseCase.fetchToken().n0 { activeOrderId -> activeOrderRepository.getItems() }
          .R(ModelMapper::orderOptionalMapper)
          .u()
}
