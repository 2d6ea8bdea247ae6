/*
 * Handles the two referral buttons. INPUT_REFERRAL_CODE fetches messages, passes the ui scheduler
 * to r, attaches through k an OrderStatusConsumer built from this delegate, isSkipped and
 * messageId, and maps through m with ValueMapper.MAPPER_26. NOT_HAVE_REFERRAL_CODE goes to
 * ActionHandler under the OFFER_INPUT_REFERRAL_CODE group. Any other type throws
 * IllegalStateException.
 */
package app.action.delegate

import app.action.contract.ActionReferralCodeContract
import app.router.FlowRouter
import app.messages.MessagesRepository
import schedulers.SchedulerProvider
import app.actions.handler.ActionHandler
import registration.extras.RegistrationActionType
import registration.extras.RegistrationAction2
import registration.extras.RegistrationAction2.INPUT_REFERRAL_CODE
import registration.extras.RegistrationAction2.NOT_HAVE_REFERRAL_CODE
import activeorder.presentation.OrderStatusConsumer
import app.map.visibility.ValueMapper
import javax.inject.Inject

class ActionReferralCodeDelegate @Inject constructor(
    val actionScreenRouter: FlowRouter,
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider,
    private val handleActionUseCase: ActionHandler,
) : ActionReferralCodeContract {
    override fun processReferralAction(
        type: RegistrationAction2,
        isSkipped: Boolean,
        messageId: String
    ): lj.a_2 {
        return when (type) {
            // The dispatcher also sends this value when a referral step is skipped in
            // processAction, so isSkipped may be true here as well as false.
            INPUT_REFERRAL_CODE -> {
                messagesRepository
                    .getMessages()
                    .r(baseSchedulerProvider.ui())
                    .k(
                        OrderStatusConsumer(
                            this,
                            isSkipped,
                            messageId
                        )
                    )
                    .m(
                        ValueMapper.MAPPER_26 as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>
                    )
            }

            // The actionId is the constant's name, which equals type.name in this branch. The
            // group type ties the press to the OFFER_INPUT_REFERRAL_CODE step that the dispatcher
            // lists in processAction.
            NOT_HAVE_REFERRAL_CODE -> {
                handleActionUseCase
                    .handleAction(
                        actionGroupType = RegistrationActionType.OFFER_INPUT_REFERRAL_CODE,
                        actionId = NOT_HAVE_REFERRAL_CODE.name,
                        messageId = messageId
                    )
            }

            else -> throw IllegalStateException("Incorrect action = $type passed")
        }
    }
}
