package app.action.contract

import app.pointer.ProcessActionData
import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel

/** The registration chat's self-employed mode step: a skipped mode group and the mode buttons, as ActionDelegateDispatcher hands them on. */
interface ActionChooseSelfEmployedModeContract {

    fun processSelfEmployedModeAction(actionGroupModel: RegistrationActionGroupModel, data: ProcessActionData): a_2

    fun processReferralAction(action: RegistrationAction2, isSkipped: Boolean, messageId: String): a_2
}
