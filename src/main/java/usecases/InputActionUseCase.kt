package usecases

import registration.address.RegistrationAddressModel
import registration.extras.RegistrationActionType
import requisites.RequisitesModel

/**
 * Hands a value the driver typed into the registration chat (an address or bank requisites) to the
 * message it answers. app.chat2.InputActionHandler implements it; the chat view model calls inputAction
 * with the one value it has.
 */
interface InputActionUseCase {

    fun handleInputAction(
        actionGroupType: RegistrationActionType,
        messageId: String,
        actionParams: RegistrationAddressModel?,
        requisitesModel: RequisitesModel?
    ): lj.a_2

    fun inputAction(
        type: RegistrationActionType,
        messageId: String,
        address: RegistrationAddressModel? = null,
        requisites: RequisitesModel? = null
    ): lj.a_2 = handleInputAction(type, messageId, address, requisites)
}
