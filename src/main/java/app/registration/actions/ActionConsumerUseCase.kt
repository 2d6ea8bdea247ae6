package app.registration.actions

import app.pointer.PointerInfo
import app.pointer.ProcessActionData
import io.reactivex.Completable
import registration.extras.BaseRegistrationModel
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationDocument

/**
 * Consumes the registration chat's actions: a step that arrives (processAction) and a button the driver
 * presses (processActionType). app.action.delegate.ActionDelegateDispatcher implements it (it names it
 * ActionDelegateProvider); the chat view model hands in the message it answers as a PointerInfo.
 */
interface ActionConsumerUseCase {

    fun processAction(action: RegistrationActionGroupModel, extra: Any?, processActionData: ProcessActionData): lj.a_2

    fun processActionType(type: RegistrationAction2, extra: Any?, processActionData: ProcessActionData): lj.a_2

    fun consume(type: RegistrationAction2, payload: Any?, pointerInfo: PointerInfo): lj.a_2 =
        processActionType(type, payload, pointerInfo.toProcessActionData(payload))

    fun consumeStep(event: RegistrationActionGroupModel, extra: Any?, pointerInfo: PointerInfo): lj.a_2 =
        processAction(event, extra, pointerInfo.toProcessActionData(extra))

    /**
     * The server action that a chat message may carry (its details) is handled as an action group arriving for
     * that message; a message without one completes at once. ActionListUseCase sends each new batch here.
     */
    fun send(message: BaseRegistrationModel): lj.a_2 {
        val details = (message as? RegistrationDocument)?.details ?: return tj.i_2.a
        return processAction(details, null, ProcessActionData(isSkipped = false, messageId = message.id, data = null, buttons = null))
    }

    /** A batch's server actions in one call: handled one after another, in the list's order. */
    fun send(messages: List<BaseRegistrationModel>): lj.a_2 = lj.a_2.of(Completable.concat(messages.map { send(it) }))

    private fun PointerInfo.toProcessActionData(data: Any?) =
        ProcessActionData(isSkipped = isClicked, messageId = id, data = data, buttons = neededActionList)
}
