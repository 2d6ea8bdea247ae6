package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's referral code buttons, as ActionDelegateDispatcher hands them on. */
interface ActionReferralCodeContract {

    fun processReferralAction(type: RegistrationAction2, isSkipped: Boolean, messageId: String): a_2
}
