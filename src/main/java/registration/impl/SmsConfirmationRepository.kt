/*
 * confirmRegistrationCode sends the message id and checksum as a RegistrationConfirm to
 * claimLicence. The call passes through lj.a_2.t and is handed to the provider's newThread
 * scheduler via C.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.domain.gateway.SmsConfirmationGateway
import ru.zennomex.api.v3.model.RegistrationConfirm
import schedulers.SchedulerProvider

class SmsConfirmationRepository(
        private val registrationApi: RegistrationApi,
        private val baseSchedulerProvider: SchedulerProvider
) : SmsConfirmationGateway {

    override fun confirmRegistrationCode(messagePublicId: String, checkSum: String): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.claimLicence(
                                    RegistrationConfirm()
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())
}
