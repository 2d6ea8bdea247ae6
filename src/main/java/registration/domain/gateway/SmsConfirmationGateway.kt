package registration.domain.gateway

/**
 * Sends the registration code confirmation to the registration server.
 * registration.impl.SmsConfirmationRepository implements it.
 */
interface SmsConfirmationGateway {

    fun confirmRegistrationCode(messagePublicId: String, checkSum: String): lj.a_2
}
