/*
 * Sends one message's delivery-type flag to the registration API. updateDeliveryType fills a
 * DeliveryType with the flag, checksum and message id, passes the request to m0 with the
 * provider's new-thread scheduler, and wraps the result in tj.k_2.
 */
package registration.impl

import app.network.api.RegistrationApi
import repository.DeliveryTypeRepository
import ru.zennomex.api.v3.model.DeliveryType
import schedulers.SchedulerProvider

class RegistrationDeliveryRepository(
    private val registrationApi: RegistrationApi,
    private val baseSchedulerProvider: SchedulerProvider
) : DeliveryTypeRepository {

    override fun updateDeliveryType(
        messagePublicId: String,
        checkSum: String,
        isDeliveryType: Boolean
    ): lj.a_2 {
        return tj.k_2(
            registrationApi.setDeliveryType(
                DeliveryType()
                    .isDeliveryType(isDeliveryType)
                    .checkSum(checkSum)
                    .messagePublicId(messagePublicId)
            ).m0(baseSchedulerProvider.newThread())
        )
    }

}
