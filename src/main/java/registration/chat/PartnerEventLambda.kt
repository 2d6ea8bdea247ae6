/*
 * Each invoke wraps the given dialog data in an OpenDialog action and sends it to the chat view
 * model.
 */
package registration.chat

import app.dialog.OpenDialogSharedData as PartnerEventData
import app.chat.story.TorsaNoViewModel.Action

class PartnerEventLambda(private val fragment: TorsaNoFragment2) : Function1<PartnerEventData, Unit> {
    override fun invoke(data: PartnerEventData) {
        fragment.chatViewModel.handleAction(Action.OpenDialog(data))
    }
}
