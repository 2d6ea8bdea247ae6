package registration.address

import app.action.delegate.ActionDelegateDispatcher
import app.analytics.tracking.OrderAnalytics
import app.bundle.Copyable
import app.city.confirm.ConfirmCitySharedData
import app.livedata.SingleEventLiveData
import app.pointer.PointerInfo
import registration.extras.RegistrationAction2
import registration.extras.RegistrationDocument
import registration.screens.RegistrationBaseViewModel

/**
 * The confirm-city sheets' view model (ConfirmCityFragment and its legacy dialog). A pressed answer
 * is logged by the base class as ActionClicked and handed to the chat as a ConfirmCitySharedData on
 * confirmCityEvent; the chat closes the sheet and sends the answer (ShowConfirmCityLambda).
 */
class AddressViewModel(
    private val actionDelegateDispatcher: ActionDelegateDispatcher,
    registrationConfirmCityAnalytics: OrderAnalytics,
) : RegistrationBaseViewModel<AddressViewModel.State, AddressViewModel.Action>(
    State,
    confirmCityAnalytics = registrationConfirmCityAnalytics
) {

    /** One answer for each press; the chat fragment observes it. */
    val confirmCityEvent = SingleEventLiveData<ConfirmCitySharedData>()

    override fun handleAction(action: Action) {
        super.handleAction(action)
        when (action) {
            // The city id goes with the answer; the answered message's id and stub messages go in
            // its pointer.
            is Action.Confirm -> confirmCityEvent.k(
                ConfirmCitySharedData(
                    type = action.action,
                    items = action.cityId,
                    pointerInfo = PointerInfo(
                        id = action.messageId,
                        isClicked = false,
                        neededActionList = action.stubMessage
                    )
                )
            )
            is Action.ActionClicked -> Unit
        }
    }

    /** The sheet has no rendered state of its own. */
    object State : Copyable {
        override fun clone(): Any = this
    }

    sealed class Action {

        /** A pressed answer button; the base class logs it. */
        open class ActionClicked(
            val action: RegistrationAction2,
            val editMode: Boolean,
            val messageId: String,
        ) : Action()

        /** The answer with the city it confirms and the stub messages the action adds. */
        class Confirm(
            action: RegistrationAction2,
            val stubMessage: List<RegistrationDocument>?,
            val cityId: String,
            editMode: Boolean,
            messageId: String,
        ) : ActionClicked(action, editMode, messageId)
    }
}
