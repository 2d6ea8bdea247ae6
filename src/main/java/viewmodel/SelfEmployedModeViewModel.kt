package viewmodel

import app.pointer.PointerInfo
import app.registration.actions.ActionConsumerUseCase
import base.viewmodel.BaseViewModel
import registration.extras.RegistrationActionModel

/**
 * The registration chat's choice between the self-employed mode and work with a partner
 * (SelfEmployedModeBottomSheet, scoped to the activity). Either button answers the chat's message
 * with the picked action, the way the chat's own buttons do: the message it answers and whether it
 * is edited go along as the pointer.
 */
class SelfEmployedModeViewModel(private val actionConsumerUseCase: ActionConsumerUseCase) : BaseViewModel() {

    /** The sheet closes itself after this one. */
    fun openLink(action: RegistrationActionModel, openForEdit: Boolean, messageId: String) =
        answer(action, openForEdit, messageId)

    fun openPoll(action: RegistrationActionModel, openForEdit: Boolean, messageId: String) =
        answer(action, openForEdit, messageId)

    private fun answer(action: RegistrationActionModel, openForEdit: Boolean, messageId: String) {
        addDisposable(
            actionConsumerUseCase.consume(action.type, null, PointerInfo(messageId, openForEdit, action.stubMessage))
                .subscribe({ }, { handleError(it) })
        )
    }
}
