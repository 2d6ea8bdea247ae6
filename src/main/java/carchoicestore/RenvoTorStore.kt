package carchoicestore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.v_2
import app.analytics.tracking.SessionAnalytics
import app.carworktype.CarWorkTypeSharedData
import app.pointer.PointerInfo
import app.registration.state.RegistrationState
import app.runtime.dispatch.DispatchingConsumer
import io.reactivex.Observable
import registration.extras.OwnershipType
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationDocument
import registration.screens.RegistrationBaseViewModel
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * The car work type sheet's store (rent or own a car), shared by the sheet and the chat through
 * the activity. A submitted choice is shown as the state and handed to the chat as
 * workTypeSelectedEvent.
 */
class RenvoTorStore(
    carWorkTypeAnalytics: SessionAnalytics,
    private val schedulers: SchedulerProvider,
) : RegistrationBaseViewModel<RegistrationState, RenvoTorStore.Action>(
    RegistrationState(),
    carWorkTypeAnalytics = carWorkTypeAnalytics
) {

    val workTypeSelectedEvent = v_2<CarWorkTypeSharedData>()

    fun dispatch(action: Action) {
        handleAction(action)
        when (action) {
            is Action.Submit -> {
                workTypeSelectedEvent.l(
                    CarWorkTypeSharedData(
                        action.type,
                        action.payload,
                        PointerInfo(action.messageId, action.editMode, action.stubMessage)
                    )
                )
                dispatch(Action.ShowAction(action.type, action.payload, action.messageId, action.editMode, action.stubMessage))
            }
            // DispatchingConsumer sets the state from the action once the sheet has had time to close.
            is Action.ShowAction -> compositeDisposable.add(
                Observable.timer(300L, TimeUnit.MILLISECONDS, schedulers.mainThread())
                    .subscribe(DispatchingConsumer(action, this))
            )
            else -> Unit
        }
    }

    /** The sheets' click: the chosen action answers the message; the action's type tells rent from own. */
    fun saveRenvoTor(
        ownershipType: OwnershipType,
        messageId: String,
        action: RegistrationActionModel,
        activity: FragmentActivity
    ) {
        dispatch(Action.Submit(action.type, action.stubMessage, null, false, messageId))
    }

    abstract class Action {

        class Init(val action: RegistrationAction2?, val editMode: Boolean, val messageId: String?) : Action()

        class Submit(
            val type: RegistrationAction2,
            val stubMessage: List<RegistrationDocument>?,
            val payload: Any?,
            val editMode: Boolean,
            val messageId: String?
        ) : Action()

        class ShowAction(
            @JvmField val action: RegistrationAction2,
            @JvmField val payload: Any?,
            @JvmField val message: String?,
            @JvmField val dismissible: Boolean,
            @JvmField val documents: List<RegistrationDocument>?
        ) : Action()
    }
}
