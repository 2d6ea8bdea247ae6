package app.action.contract

import app.pointer.ProcessActionData
import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel

/** The registration chat's city step: an edited city group and the city buttons, as ActionDelegateDispatcher hands them on. */
interface ActionCityContract {

    fun processCityAction(action: RegistrationActionGroupModel, extra: Any?, processActionData: ProcessActionData): a_2

    fun processCityButtonAction(type: RegistrationAction2, extra: Any?, skipped: Boolean, messageId: String): a_2
}
