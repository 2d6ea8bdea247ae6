/*
 * Checks a delivery code by handing the order id and code to the order API's linkPayment and
 * returning its Completable unchanged.
 */
package activeorder.data

import activeorder.domain.CheckDeliveryCodeUseCase
import app.store.OrderApi
import io.reactivex.Completable

class ConfirmOrderCodeUseCaseImpl(
    private val orderRepository: OrderApi
) : CheckDeliveryCodeUseCase {
    override fun execute(orderId: String, code: String): Completable {
        return orderRepository.linkPayment(orderId, code)
    }
}
