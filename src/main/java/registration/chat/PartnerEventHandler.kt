package registration.chat

import partnerevent.PartnerEventData
import app.chat.story.TorsaNoViewModel.Action

class PartnerEventHandler(private val fragment: TorsaNoFragment) : Function1<PartnerEventData, Unit> {
    override fun invoke(data: PartnerEventData) {
        // Each partner event opens a dialog via the view model.
        fragment.chatViewModel.handleAction(Action.OpenDialog(data))
    }
}
