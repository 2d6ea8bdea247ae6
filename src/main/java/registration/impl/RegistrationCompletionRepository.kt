/*
 * Completes registration by sending the message id and checksum as a RegistrationConfirm to
 * claimDelivery. The call goes through lj.a_2.t and is handed to the provider's newThread
 * scheduler via C, and nothing else from the message is sent.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.domain.gateway.RegistrationCompletionGateway
import ru.zennomex.api.v3.model.RegistrationConfirm
import schedulers.SchedulerProvider

class RegistrationCompletionRepository(
        private val registrationApi: RegistrationApi,
        private val baseSchedulerProvider: SchedulerProvider
) : RegistrationCompletionGateway {

    override fun completeRegistration(messagePublicId: String, checkSum: String): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.claimDelivery(
                                    RegistrationConfirm()
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())
}
