package app.registration.actions

import app.pointer.PointerInfo
import app.pointer.ProcessActionData
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel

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

    private fun PointerInfo.toProcessActionData(data: Any?) =
        ProcessActionData(isSkipped = isClicked, messageId = id, data = data, buttons = neededActionList)
}
