package registration.domain.gateway

/** Whether the registration chat's messages are still current; registration.impl.RegistrationStatusRepository implements it. */
interface RegistrationStatusGateway {

    fun execute(messagePublicId: String): lj.o_2<Boolean>
}
