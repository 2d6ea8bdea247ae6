package activeorder.domain

import app.order4.ActiveOrder
import io.reactivex.Single

interface GetActiveOrderUseCase {
    fun execute(orderId: String): Single<ActiveOrder>
}
