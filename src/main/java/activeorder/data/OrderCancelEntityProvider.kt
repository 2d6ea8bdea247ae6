package activeorder.data

import app.order3.OrderCancelEntity as OrderCancelInfo
import activeorder.api.usecase.GetOrderCancelInfoUseCase
import api.contract.ExecuteApi
import app.store.OrderApi as OrderRepository
import io.reactivex.Single

class OrderCancelEntityProvider(
    private val orderRepository: OrderRepository
) : GetOrderCancelInfoUseCase, ExecuteApi {

    /**
     * One repository fetch per call; nothing is cached at this level. The same fetch is the cancel
     * info's ExecuteApi (CancelOrderAvailabilityUseCase, OrderExecutor).
     */
    override fun execute(orderId: String): lj.w_2<OrderCancelInfo> = lj.w_2.of(orderRepository.observeOffers(orderId))

}
