/*
 * Loads messages for the registration-address step. It fetches them from MessagesRepository,
 * passes the ui scheduler to r, attaches through k an OrderStatusConsumer built from this
 * delegate, isSkipped and messageId, and wraps the result in tj.m_2. It is reached for a skipped
 * INPUT_ADDRESS_REGISTRATION group and for the CONFIRM_REGISTRATION_ADDRESS button.
 */
package app.action.delegate

import app.action.contract.ActionRegistrationAddressContract
import app.router.FlowRouter
import app.messages.MessagesRepository
import schedulers.SchedulerProvider
import activeorder.presentation.OrderStatusConsumer
import javax.inject.Inject

class ActionRegistrationAddressDelegate @Inject constructor(
    val actionScreenRouter: FlowRouter,
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider
) : ActionRegistrationAddressContract {

    override fun loadRegistrationAddress(isSkipped: Boolean, messageId: String): lj.a_2 {

        return tj.m_2(
            messagesRepository
                .getMessages()
                .r(baseSchedulerProvider.ui())
                .k(
                    OrderStatusConsumer(
                        this,
                        isSkipped,
                        messageId)
                    )
        )
    }
}
