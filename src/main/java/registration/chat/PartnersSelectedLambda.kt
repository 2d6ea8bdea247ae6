/*
 * Forwards each received partner item, wrapped in a SelectPartner action, to the fragment's chat
 * view model.
 */
package registration.chat

import app.partner.SelectPartnerSharedData as PartnerItem
import app.chat.story.TorsaNoViewModel.Action

class PartnersSelectedLambda(
    private val fragment: TorsaNoFragment2,
) : Function1<PartnerItem, Unit> {
    override fun invoke(it: PartnerItem) {
        fragment.chatViewModel.handleAction(Action.SelectPartner(it))
    }
}
