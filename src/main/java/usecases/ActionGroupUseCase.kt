package usecases

import registration.extras.BaseRegistrationModel
import registration.extras.RegistrationActionGroupForReplyModel

/** Adds a reply action group to the end of the registration chat messages. */
interface ActionGroupUseCase {
    fun appendActionGroup(
        actionGroup: RegistrationActionGroupForReplyModel,
        messages: List<BaseRegistrationModel>
    ): List<BaseRegistrationModel>

    /** The chat's reducers call the use case by this name. */
    fun execute(actionGroup: RegistrationActionGroupForReplyModel, messages: List<BaseRegistrationModel>) =
        appendActionGroup(actionGroup, messages)
}
