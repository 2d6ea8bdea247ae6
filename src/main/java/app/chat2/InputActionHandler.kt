package app.chat2

import registration.address.RegistrationAddressModel as ActionParams
import registration.extras.RegistrationActionType
import app.messages.repository.MessagesRepository
import registration.domain.gateway.HandleActionInputGateway as InputActionRepository
import requisites.RequisitesModel
import usecases.InputActionUseCase

class InputActionHandler(
        private val messagesRepository: MessagesRepository,
        @JvmField val handleInputActionRepository: InputActionRepository
) : InputActionUseCase {

    override fun handleInputAction(actionGroupType: RegistrationActionType, messageId: String,
                                   actionParams: ActionParams?,
                                   requisitesModel: RequisitesModel?): lj.a_2 {
        // The action type, message id, params and requisites are fixed at call time and passed to
        // MessageMapper along with the messages' checksum (their dataGuid, as DataTypeMessageUseCase reads it).
        return lj.a_2.of(messagesRepository.getMessagesSingle().map { it.dataGuid }
                .flatMapCompletable(MessageMapper(this@InputActionHandler,actionGroupType,messageId,actionParams,requisitesModel)))
    }
}
