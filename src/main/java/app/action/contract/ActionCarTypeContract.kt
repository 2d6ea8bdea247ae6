package app.action.contract

import app.pointer.ProcessActionData
import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel

/** The registration chat's car type step: an edited car type group and the car buttons, as ActionDelegateDispatcher hands them on. */
interface ActionCarTypeContract {

    fun processCarTypeAction(action: RegistrationActionGroupModel, extra: Any?, processActionData: ProcessActionData): a_2

    fun processCarTypeButtonAction(type: RegistrationAction2, extra: Any?, messageId: String): a_2
}
