/*
 * Sends the partner item it receives to the fragment's chat view model as a SelectPartner action.
 */
package registration.chat

import app.partner.SelectPartnerSharedData as PartnerItem
import app.chat.story.TorsaNoViewModel.Action

class PartnerSelectedLambda(
    private val fragment: TorsaNoFragment2,
) : Function1<PartnerItem, Unit> {
    override fun invoke(it: PartnerItem) {
        fragment.chatViewModel.handleAction(Action.SelectPartner(it))
    }
}
