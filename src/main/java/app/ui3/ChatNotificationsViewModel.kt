package app.ui3

import android.content.res.Resources
import androidx.lifecycle.v_2
import app.events.DriverNotifier
import base.viewmodel.BaseViewModel
import ridedata.SettingsStore as RouteRepository
import schedulers.SchedulerProvider

class ChatNotificationsViewModel(
    val resources: Resources,
    val notificationManager: DriverNotifier,
    val riderChatRepository: RouteRepository,
    val schedulerProvider: SchedulerProvider,
) : BaseViewModel() {

    /**
     * Starts at IdleState, so observers get a state before anything else is posted.
     */
    @JvmField
    val stateLiveData = v_2<ChatNotificationState>(ChatNotificationState.IdleState)

    @JvmField
    val events = v_2<Event>()

    /**
     * The class is sealed, so a when over these states must cover IdleState, ReadyState and
     * FinishedState.
     */
    sealed class ChatNotificationState {
        /** Initialization */
        object IdleState : ChatNotificationState()

        object ReadyState : ChatNotificationState()

        data class FinishedState(val showActiveOrderScreen: Boolean) : ChatNotificationState()
    }

    /** One-off events: a message could not be sent. */
    sealed class Event {
        data class SendError(val showActiveOrderScreen: Boolean) : Event()
    }
}
