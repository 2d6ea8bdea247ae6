package app.chat2

import registration.address.RegistrationAddressModel as ActionParams
import registration.extras.RegistrationActionType
import repositories.InputActionRepository
import repositories.MessagesRepository
import requisites.RequisitesModel
import usecases.InputActionUseCase

class InputActionHandler(
        private val messagesRepository: MessagesRepository,
        private val handleInputActionRepository: InputActionRepository
) : InputActionUseCase {

    override fun handleInputAction(actionGroupType: RegistrationActionType, messageId: String,
                                   actionParams: ActionParams?,
                                   requisitesModel: RequisitesModel?): lj.a_2 {
        // The action type, message id, params and requisites are fixed at call time and passed to
        // InputActionFunction along with the observed messages.
        return messagesRepository.observeMessages()
                .m(InputActionFunction(this@InputActionHandler,actionGroupType,messageId,actionParams,requisitesModel))
    }
}
