/*
 * Keeps the driver's alert panel state in a MediatorLiveData: one active alert, an unread count
 * and a list of collapsed alerts. The init block seeds an empty state and then attaches eight
 * sources: order status, chat id, timer seconds and five alert streams from the repository. Action
 * handlers locate their alert either as the active one or as the first collapsed one of the same
 * type. An active alert is collapsed through addAlert, which also reports it as handled for the
 * chat; an alert found only among the collapsed ones just re-emits the current state. Some
 * handlers also send a fixed chat message.
 */
package activeorder.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.LoggingErrorConsumer
import app.analytics.AnalyticsAction
import app.livedata.ForwardingObserver
import app.livedata.copyLiveData
import app.livedata.mapLiveData
import app.order4.ActiveOrder
import app.rx.helpers.subscribeWithRetry
import base.BaseViewModel
import nj.b_2
import activeorder.domain.ActiveOrderAlertsUseCase
import activeorder.domain.ObserveDriveUpToClientEventsUseCase
import activeorder.domain.SendRiderChatTextMessageUseCase
import resources2.StringResolver
import ride.order.state.AlertModel
import ride.order.state.AlertModel.DestinationPaidWaitingStartedAlert
import ride.order.state.AlertModel.DestinationRequiredWaitingExpiredAlert
import ride.order.state.AlertModel.FollowRiderAlert
import ride.order.state.AlertModel.PickupPaidWaitingStartedAlert
import ride.order.state.AlertModel.PickupRequiredWaitingExpiredAlert
import ride.order.state.AlertModel.PickupWaitingTimeIncreasedAlert
import ride.order.state.AlertModel.RiderIsComingOutAlert
import schedulers.SchedulerProvider
import ru.zennomex.driver.R as DriverR

class DriverAlertsViewModel(
    val resources: StringResolver,
    val repository: PaidWaitingViewModel,
    val router: ContactViewModel,
    val activeOrderRequest: ActiveOrderRequest,
    val analytics: OrderCancelViewModel,
    @JvmField val chatId: LiveData<String?>,
    val activeOrder: LiveData<ActiveOrder?>,
    @JvmField val mapper: ObserveDriveUpToClientEventsUseCase,
    @JvmField val sendAlert: ActiveOrderAlertsUseCase,
    val sendMessage: SendRiderChatTextMessageUseCase,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {
    /**
     * A data class, so equality is by value and addAlert and dismissAlertsOfType can derive new
     * states with copy. A null activeAlert means no alert is currently shown.
     */
    data class AlertsState(
        @JvmField val activeAlert: AlertModel?,
        @JvmField val unreadCount: Int = 0,
        @JvmField val collapsedAlerts: List<AlertModel>
    ) {
        /** The state with a new active alert, unread count and collapsed list (OrderStateObserver, DispatchingConsumer 13). */
        fun copyWith(activeAlert: AlertModel?, unreadCount: Int, collapsedAlerts: List<AlertModel>) =
            AlertsState(activeAlert, unreadCount, collapsedAlerts)
    }
    @JvmField var ordersDisposable: b_2? = null
    /**
     * Holds the handle that onSubscribe returns for the most recent chat message sent by
     * sendMessageResource. Each send replaces it.
     */
    var timerDisposable: b_2? = null
    /**
     * alertsLiveData is the writable mediator, and alerts exposes the same object as read-only
     * LiveData. Reading alerts.value therefore sees every write to alertsLiveData at once.
     */
    val alertsLiveData:MediatorLiveData<AlertsState> = MediatorLiveData<AlertsState>()
    val alerts: LiveData<AlertsState> = alertsLiveData

    init {
        // Seeding before any source is attached means alerts.value is non-null from the start. The
        // action handlers rely on that when they read and copy the state.
        alertsLiveData.value = AlertsState(
            null,
            0,
            emptyList()
        )
        // Each addSource call registers a distinct source, and each OrderStateObserver gets its
        // own index, 0 through 6, one per source. Sources are only observed while alerts has an
        // active observer.
        alertsLiveData.addSource(
            activeOrder.mapLiveData(StatusOfModelMapper).copyLiveData(),
            ForwardingObserver(alertsLiveData, 3)
        )
        alertsLiveData.addSource(
            chatId.copyLiveData(),
            OrderStateObserver(
                this,
                alertsLiveData,
                0
            )
        )
        alertsLiveData.addSource(
            activeOrder.mapLiveData(TimerSecondsMapper).copyLiveData(),
            OrderStateObserver(
                this,
                alertsLiveData,
                1
            )
        )
        alertsLiveData.addSource(
            repository.expandedAlert,
            OrderStateObserver(
                this,
                alertsLiveData,
                2
            )
        )
        alertsLiveData.addSource(
            repository.alertValue,
            OrderStateObserver(
                this,
                alertsLiveData,
                3
            )
        )
        alertsLiveData.addSource(
            repository.arrivalAlert,
            OrderStateObserver(
                this,
                alertsLiveData,
                4
            )
        )
        alertsLiveData.addSource(
            repository.waitingAlert,
            OrderStateObserver(
                this,
                alertsLiveData,
                5
            )
        )
        alertsLiveData.addSource(
            repository.freeWaitingAlert,
            OrderStateObserver(
                this,
                alertsLiveData,
                6
            )
        )
    }
    /**
     * Inserts the given model, not necessarily the current activeAlert, at index 0. For example,
     * state (A, 2, [B]) with model A becomes (null, 2, [A, B]). sendToChat runs even when no state
     * exists.
     */
    fun addAlert(model: AlertModel) {
        // The shown alert is collapsed to the front of the list, the unread count stays
        alerts.value?.let { state ->
            alertsLiveData.value = state.copy(
                activeAlert = null,
                collapsedAlerts = state.collapsedAlerts.toMutableList().apply { add(0, model) }
            )
        }
        sendToChat(model)
    }

    /**
     * Assigning the current value back to itself still notifies observers, because
     * LiveData.setValue always dispatches. Observers therefore get a re-emission with no change.
     */
    fun resetAlerts() {
        alertsLiveData.value = alerts.value
    }

    /**
     * When no matching alert is active or collapsed, nothing is dialed.
     */
    fun dialAlertPhone() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? DestinationPaidWaitingStartedAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(DestinationPaidWaitingStartedAlert::class.java)?.firstOrNull()
        alert?.contactRiderMethod?.let(router::onContactClick)
    }

    /**
     * If the matching alert is active, it is collapsed. If it exists only in the collapsed list,
     * the state is merely re-emitted. If there is no match, nothing happens.
     */
    fun acceptFirstAlert() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? DestinationPaidWaitingStartedAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(DestinationPaidWaitingStartedAlert::class.java)?.firstOrNull()
        if (alert != null) {
            if (state?.activeAlert is DestinationPaidWaitingStartedAlert) {
                addAlert(alert)
            } else {
                resetAlerts()
            }
        }
    }

    /**
     * Same lookup as dialAlertPhone, but for the destination waiting-expired alert.
     */
    fun callFromDestinationWaitingExpiredAlert() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? DestinationRequiredWaitingExpiredAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(DestinationRequiredWaitingExpiredAlert::class.java)?.firstOrNull()
        alert?.contactRiderMethod?.let(router::onContactClick)
    }

    /**
     * The chat message is sent before the alert is collapsed. Without a chat id no message goes
     * out, but the alert is still collapsed.
     */
    fun acceptWillComeCloser() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? FollowRiderAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(FollowRiderAlert::class.java)?.firstOrNull()
        if (alert != null) {
            if (state?.activeAlert is FollowRiderAlert) {
                sendMessageResource(DriverR.string.drive_up_to_customer_will_come_closer_chat_message)
                addAlert(alert)
            } else {
                resetAlerts()
            }
        }
    }

    /**
     * Behaves like acceptWillComeCloser, but sends the understood message instead.
     */
    fun acceptUnderstood() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? FollowRiderAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(FollowRiderAlert::class.java)?.firstOrNull()
        if (alert != null) {
            if (state?.activeAlert is FollowRiderAlert) {
                sendMessageResource(DriverR.string.drive_up_to_customer_understood_chat_message)
                addAlert(alert)
            } else {
                resetAlerts()
            }
        }
    }

    /**
     * Looks up the pickup paid-waiting alert, active first and then among the collapsed ones, and
     * passes its contact method to the router.
     */
    fun callFromPickupPaidWaitingAlert() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? PickupPaidWaitingStartedAlert )
            ?: state?.collapsedAlerts?.filterIsInstance<PickupPaidWaitingStartedAlert>()?.firstOrNull()
        alert?.contactRiderMethod?.let(router::onContactClick)
    }

    /**
     * Same lookup for the pickup waiting-expired alert; nothing happens when there is no such
     * alert.
     */
    fun callFromPickupWaitingExpiredAlert() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? PickupRequiredWaitingExpiredAlert )
            ?: state?.collapsedAlerts?.filterIsInstance<PickupRequiredWaitingExpiredAlert>()?.firstOrNull()
        alert?.contactRiderMethod?.let(router::onContactClick)
    }

    /**
     * Same lookup for the waiting-time-increased alert.
     */
    fun callFromWaitingTimeIncreasedAlert() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? PickupWaitingTimeIncreasedAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(PickupWaitingTimeIncreasedAlert::class.java)?.firstOrNull()
        alert?.contactRiderMethod?.let(router::onContactClick)
    }

    /**
     * Collapses an active rider-is-coming-out alert, or re-emits the state when that alert exists
     * only among the collapsed ones.
     */
    fun acceptRiderIsComingOut() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? RiderIsComingOutAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(RiderIsComingOutAlert::class.java)?.firstOrNull()
        if (alert != null) {
            if (state?.activeAlert is RiderIsComingOutAlert) {
                addAlert(alert)
            } else {
                resetAlerts()
            }
        }
    }

    /**
     * Follows exactly the same steps as acceptRiderIsComingOut.
     */
    fun confirmRiderIsComingOut() {
        val state = alertsLiveData.value
        val alert = (state?.activeAlert as? RiderIsComingOutAlert )
            ?: state?.collapsedAlerts?.filterIsInstance(RiderIsComingOutAlert::class.java)?.firstOrNull()
        if (alert != null) {
            if (state?.activeAlert is RiderIsComingOutAlert) {
                addAlert(alert)
            } else {
                resetAlerts()
            }
        }
    }

    /**
     * Only one send is tracked at a time: the previous handle is acted on before it is replaced.
     * Without a chat id nothing is sent, and the old handle stays in timerDisposable.
     */
    fun sendMessageResource(messageResource: Int) {
        timerDisposable?.b()
        chatId.value?.let {
            // The send runs on a new-thread scheduler. It is wrapped by subscribeWithRetry with
            // the chat-message-sent analytics action and the LOG_9 error consumer.
            timerDisposable = onSubscribe(
                lj.a_2.of(
                    sendMessage.execute(it, resources.getString(messageResource)).subscribeOn(
                        schedulers.newThread()
                    )
                ).subscribeWithRetry(
                    AnalyticsAction.CHAT_MESSAGE_SENT,
                    LoggingErrorConsumer.LOG_9::accept,
                    6
                )
            )
        }
    }

    /**
     * Skipped entirely while chatId has no value.
     */
    fun sendToChat(alert: AlertModel) {
        chatId.value?.let { sendAlert.setAlertHandled(alert, it) }
    }

    companion object {
        // Removes collapsed alerts of exactly the class that the given expired alert supersedes
        @JvmStatic
        fun dismissAlertsOfType(
            viewModel: DriverAlertsViewModel,
            alert: AlertModel,
            liveData: MediatorLiveData<AlertsState>
        ) {
            // For example, a PickupRequiredWaitingExpiredAlert removes every collapsed
            // PickupPaidWaitingStartedAlert. Any other alert maps to null, and the state is left
            // alone.
            val type = when (alert) {
                is PickupRequiredWaitingExpiredAlert -> { PickupPaidWaitingStartedAlert::class.java }
                is DestinationRequiredWaitingExpiredAlert -> { DestinationPaidWaitingStartedAlert::class.java
                }

                else -> null
            }
            type?.let {
                // Only collapsedAlerts is filtered; activeAlert and unreadCount carry over
                // unchanged.
                liveData.value = liveData.getValue()?.let { state ->
                    state.copy(
                        collapsedAlerts = state.collapsedAlerts.filterNot { obj: AlertModel ->
                            obj.javaClass == type
                        }
                    )
                }
            }
        }
    }
}
