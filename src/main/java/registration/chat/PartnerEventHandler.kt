/*
 * Forwards the received dialog data to the fragment's chat view model as an OpenDialog action,
 * once per invoke.
 */
package registration.chat

import app.dialog.OpenDialogSharedData as PartnerEventData
import app.chat.story.TorsaNoViewModel.Action

class PartnerEventHandler(private val fragment: TorsaNoFragment2) : Function1<PartnerEventData, Unit> {
    override fun invoke(data: PartnerEventData) {
        fragment.chatViewModel.handleAction(Action.OpenDialog(data))
    }
}
