package activeorder.domain

import app.order3.OrderStatus2
import io.reactivex.Single

interface GetShouldAutoStartNavigationNowUseCase {
    fun execute(activeOrderStatus: OrderStatus2): Single<Boolean>
}
