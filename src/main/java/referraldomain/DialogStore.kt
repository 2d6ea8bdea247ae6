package referraldomain

import lj.w_2
import referralmodel.ReferralResult
import registration.extras.RegistrationActionGroupModel

/**
 * The accepted referral code of the registration chat: sends the code typed for the action group of
 * message messageId and answers what the sheet hands back to the chat.
 */
interface DialogStore {

    fun execute(code: String, actionGroup: RegistrationActionGroupModel, messageId: String, isForEdit: Boolean): w_2<ReferralResult>
}
