package registration.domain.gateway

/**
 * Confirms the end of registration to the registration server.
 * registration.impl.RegistrationCompletionRepository implements it.
 */
interface RegistrationCompletionGateway {

    fun completeRegistration(messagePublicId: String, checkSum: String): lj.a_2
}
