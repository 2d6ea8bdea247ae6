package activeorder.domain

import io.reactivex.Completable

interface SetOrderViewedUseCase {
    fun execute(orderId: String): Completable
}
