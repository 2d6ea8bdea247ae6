package activeorder.data

import app.order3.OrderCancelEntity as OrderCancelInfo
import activeorder.api.usecase.GetOrderCancelInfoUseCase
import app.store.OrderApi as OrderRepository
import io.reactivex.Single

class OrderCancelEntityProvider(
    private val orderRepository: OrderRepository
) : GetOrderCancelInfoUseCase {

    /**
     * One repository fetch per call; nothing is cached at this level.
     */
    override fun execute(orderId: String): Single<OrderCancelInfo> = orderRepository.observeOffers(orderId)

}
