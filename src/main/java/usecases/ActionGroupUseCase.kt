package usecases

import registration.extras.BaseRegistrationModel
import registration.extras.RegistrationActionGroupForReplyModel

/** Adds a reply action group to the end of the registration chat messages. */
interface ActionGroupUseCase {
    fun appendActionGroup(
        actionGroup: RegistrationActionGroupForReplyModel,
        messages: List<BaseRegistrationModel>
    ): List<BaseRegistrationModel>
}
