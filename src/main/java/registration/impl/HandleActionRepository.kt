/*
 * Sends one registration action, named by group, id, checksum and message id, to the API as a
 * HandleAction, and returns the call wrapped in h0_2 as an lj.a_2. No form fields are sent with
 * it.
 */
package registration.impl

import app.network.api.RegistrationApi
import registration.domain.gateway.HandleActionGateway
import ru.zennomex.api.v3.model.HandleAction
import xj.h0_2

class HandleActionRepository(
        private val registrationApi: RegistrationApi
) : HandleActionGateway {

    override fun handleAction(
            actionGroup: String,
            actionId: String,
            checkSum: String,
            messagePublicId: String
    ): lj.a_2 {
        val handleAction = HandleAction()
        handleAction.setActionGroup(actionGroup)
        handleAction.setActionId(actionId)
        handleAction.setCheckSum(checkSum)
        handleAction.setMessagePublicId(messagePublicId)
        return h0_2(registrationApi.handleAction(handleAction))
    }
}
