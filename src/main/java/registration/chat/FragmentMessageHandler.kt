/*
 * Acts as the adapter's action listener, turning a message action into a SendMessage action. It
 * passes the action's type and stub message, the extra data and the message id.
 */
package registration.chat

import app.registration.chat2.TorsaNoAdapter
import registration.extras.RegistrationActionModel
import app.chat.story.TorsaNoViewModel.Action

class FragmentMessageHandler(private val fragment: TorsaNoFragment2) : TorsaNoAdapter.ActionListener {
    override fun onAction(messageId: String, action: RegistrationActionModel, data: Any?) {
        fragment.chatViewModel.handleAction(Action.SendMessage(action.type, action.stubMessage, data, messageId))
    }
}
