package registration.domain.gateway

import registration.address.RegistrationAddressModel
import requisites.RequisitesModel

/**
 * Sends a chat message's action with the fields the driver entered (address, bank requisites) to the registration
 * server. registration.impl.HandleActionInputRepository implements it.
 */
interface HandleActionInputGateway {

    fun handleActionWithFields(
        actionGroup: String,
        checkSum: String,
        messagePublicId: String,
        address: RegistrationAddressModel?,
        requisitesModel: RequisitesModel?
    ): lj.a_2
}
