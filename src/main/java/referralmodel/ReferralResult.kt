package referralmodel

import app.codeinput.ReferralCodeViewModel
import registration.extras.RegistrationActionGroupModel

/** What the referral code sheet hands back to the chat: the action group it was opened for and how it ended. */
data class ReferralResult(
    val item: RegistrationActionGroupModel?,
    val result: ReferralCodeViewModel.ResultEvent
)
