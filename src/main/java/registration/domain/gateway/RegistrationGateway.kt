package registration.domain.gateway

import registration.domain.model.CarOwnership

/**
 * Confirms a registration step and sends the car's rent type to the registration server.
 * registration.impl.RegistrationRepository implements it.
 */
interface RegistrationGateway {

    fun confirmRegistration(messagePublicId: String, checkSum: String): lj.a_2

    fun updateRentType(rentType: CarOwnership, messagePublicId: String, checkSum: String): lj.a_2
}
