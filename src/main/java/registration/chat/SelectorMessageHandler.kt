/*
 * Serves as the adapter's image click listener. Each click sends a ChangeStep action carrying the
 * clicked action group and the id of the message it belongs to.
 */
package registration.chat

import app.registration.chat2.TorsaNoAdapter
import registration.extras.RegistrationActionGroupModel
import app.chat.story.TorsaNoViewModel.Action

class SelectorMessageHandler(
    private val fragment: TorsaNoFragment2,
) : TorsaNoAdapter.ImageListener {
    override fun onImageClick(messageId: String, group: RegistrationActionGroupModel) {
        fragment.chatViewModel.handleAction(Action.ChangeStep(group, messageId))
    }
}
