/*
 * Turns a CommunicationInfo into the model for the rider contact button. When chat is available it
 * is a chat button with an unread counter; otherwise it is a call button. Both variants use the
 * same background.
 */
package app.activeorder.mapping

import app.order.model.CommunicationInfo
import io.reactivex.functions.Function
import ride.order.state.RiderCommunicationButtonModel
import ru.zennomex.driver.R

class CommunicationButtonsMapper :
    Function<CommunicationInfo, RiderCommunicationButtonModel> {

    override fun apply(communicationInfo: CommunicationInfo): RiderCommunicationButtonModel {
        // The counter is shown only for positive counts, so 0 hides it and 3 shows "3". The call
        // variant never shows a counter.
        if (communicationInfo.chatAvailable) {
            val unreadMessageCount = communicationInfo.unreadMessageCounter
            return RiderCommunicationButtonModel(
                backgroundRes = R.drawable.order_accepted_action_buttons_default_bg,
                iconRes = R.drawable.ic_button_chat_white,
                labelRes = R.string.str_client,
                showUnreadMessageCounter = unreadMessageCount > 0,
                unreadMessageCounter = unreadMessageCount.toString()
            )
        } else {
            return RiderCommunicationButtonModel(
                backgroundRes = R.drawable.order_accepted_action_buttons_default_bg,
                iconRes = R.drawable.ic_call_white,
                labelRes = R.string.call,
                showUnreadMessageCounter = false
            )
        }
    }
}
