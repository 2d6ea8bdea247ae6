package activeorder.domain

import io.reactivex.Completable

interface CheckDeliveryCodeUseCase {
    fun execute(orderId: String, code: String): Completable
}
