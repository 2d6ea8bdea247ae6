/*
 * Opens the contact flow for the active order. It first tracks whether unread messages are shown,
 * counting a missing chat state as none, and writes a support log entry. It submits the contact
 * method with NoneState only when an active order has loaded; otherwise only the tracking and
 * logging happen.
 */
package app.order.active

import analytics.event.ScreenAnalyticsEvent
import app.analytics5.log
import app.order3.NoneState
import ru.zennomex.driver.R

class OrderChatDetailsAction(private val owner: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        val contactViewModel = owner.viewModel.contactViewModel
        val chatState = contactViewModel.state.value
        val hasUnreadMessages = chatState != null && chatState.showUnreadMessageCounter
        contactViewModel.navigator.trackEvent(ScreenAnalyticsEvent(hasUnreadMessages = hasUnreadMessages, dummy = 0))
        val orderDetailsViewModel = owner.viewModel.orderDetailsViewModel
        owner.viewModel.supportLog.log(R.string.log_chat_client_details_order)
        val activeOrder = orderDetailsViewModel.activeOrder.value
        if (activeOrder != null) {
            contactViewModel.submitContactMethod(activeOrder.order.id, NoneState)
        }
    }
}
