package registration.domain.gateway

/**
 * Sends a chat message's action to the registration server.
 * registration.impl.HandleActionRepository implements it.
 */
interface HandleActionGateway {

    fun handleAction(actionGroup: String, actionId: String, checkSum: String, messagePublicId: String): lj.a_2
}
