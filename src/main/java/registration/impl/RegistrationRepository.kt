/*
 * Handles the rent steps of registration. confirmRegistration sends the message id and checksum to
 * claimRent, and updateRentType sends them with a mapped rent type to setRentType. Both wrap the
 * call with lj.a_2.t and hand it to the newThread scheduler via C.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.domain.gateway.RegistrationGateway
import registration.domain.model.CarOwnership
import ru.zennomex.api.v3.model.RegistrationConfirm
import ru.zennomex.api.v3.model.RentType
import schedulers.SchedulerProvider

class RegistrationRepository(
        private val registrationApi: RegistrationApi,
        private val baseSchedulerProvider: SchedulerProvider
) : RegistrationGateway {

    /**
     * Confirmation goes to the claimRent endpoint with only the message id and checksum.
     */
    override fun confirmRegistration(messagePublicId: String, checkSum: String): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.claimRent(
                                    RegistrationConfirm()
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                            )
                    )
                    .C(baseSchedulerProvider.newThread())

    override fun updateRentType(
            rentType: CarOwnership, messagePublicId: String, checkSum: String
    ): lj.a_2 =
            lj.a_2
                    .t(
                            registrationApi.setRentType(
                                    RentType()
                                            .messagePublicId(messagePublicId)
                                            .checkSum(checkSum)
                                            .rentType(
                                                    when (rentType) {
                                                        // CarOwnership maps one to one onto RentTypeEnum.
                                                        // Because this when produces a value, it must list
                                                        // every CarOwnership, so a new one fails to compile
                                                        // until it is mapped.
                                                        CarOwnership.OWN -> RentType.RentTypeEnum.OWN
                                                        CarOwnership.RENT -> RentType.RentTypeEnum.RENT
                                                    }
                                            )
                            )
                    )
                    .C(baseSchedulerProvider.newThread())
}
