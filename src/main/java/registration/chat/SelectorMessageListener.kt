/*
 * Handles image clicks from the adapter by dispatching a ChangeStep action. The action carries the
 * action group and the message id, in that order.
 */
package registration.chat

import app.registration.chat2.TorsaNoAdapter
import registration.extras.RegistrationActionGroupModel
import app.chat.story.TorsaNoViewModel.Action

class SelectorMessageListener(private val fragment: TorsaNoFragment2) : TorsaNoAdapter.ImageListener {
    override fun onImageClick(messageId: String, group: RegistrationActionGroupModel) {
        fragment.chatViewModel.handleAction(Action.ChangeStep(group, messageId))
    }
}
