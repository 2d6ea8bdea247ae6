package app.order.active

import analytics.event.ScreenAnalyticsEvent
import app.order3.NoneState
import ru.zennomex.driver.R

class OrderChatDetailsAction(private val owner: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        val contactViewModel = owner.viewModel.contactViewModel
        val chatState = contactViewModel.chatState.value
        // Counts as no unread messages while no chat state exists yet.
        val hasUnreadMessages = chatState != null && chatState.chat.unreadCount > 0
        contactViewModel.analytics.trackEvent(ScreenAnalyticsEvent(hasUnreadMessages = hasUnreadMessages))
        val orderDetailsViewModel = contactViewModel.orderDetailsViewModel
        orderDetailsViewModel.chatLogger.logger.log(R.string.log_chat_client_details_order)
        val activeOrder = orderDetailsViewModel.activeOrder.value
        // Analytics and the log entry are recorded even when no active order is loaded and no chat
        // opens.
        if (activeOrder != null) {
            orderDetailsViewModel.openChat(activeOrder.order.id, NoneState)
        }
    }
}
