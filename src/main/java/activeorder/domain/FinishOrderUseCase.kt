package activeorder.domain

import io.reactivex.Completable

interface FinishOrderUseCase {
    fun execute(orderId: String): Completable
}
