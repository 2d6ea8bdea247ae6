package app.dialogs2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.contract.TokenApi
import app.dialog.DialogContent
import app.features4.FeatureFlags
import app.navigation6.ContactAvailabilityChecker
import app.order8.RobotOnOrderObserver
import dialogs.DialogsRelayInteractor
import infoevent.InfoEvent
import logging.AppLogger
import orderstate.OrderIdStatusSource
import schedulers.SchedulerProvider

/**
 * View model of the dialogs screen (DialogsFragment). [isOrderActive] tells whether an order id
 * is still active (the map's DispatchFunction kind 22). [simpleDialogEvents] carries the dialogs
 * raised through [dialogsRelay]; [infoEvents] the toasts the host posts, with their ids kept in
 * [infoEventIds]. [belriNexPositionsVisible] follows [robotOnOrderObserver]: the port queue sheet
 * shows while the robot is in the port queue with no order. The other live values are set by
 * nothing yet: the callers don't say how they are fed.
 */
class OrderIdStatusHandler(
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val dialogsRelay: DialogsRelayInteractor,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val orderIdStatusSource: OrderIdStatusSource,
    @JvmField val tokenApi: TokenApi,
    @JvmField val isOrderActive: ContactAvailabilityChecker,
    @JvmField val robotOnOrderObserver: RobotOnOrderObserver
) : ViewModel() {

    @JvmField
    val usefulInformationVisible = MutableLiveData<Boolean>()

    @JvmField
    val belriNexPositionsVisible = MutableLiveData<Boolean>()

    @JvmField
    val activeOrderIdHash = MutableLiveData<String>()

    @JvmField
    val simpleDialogEvents = MutableLiveData<DialogContent>()

    @JvmField
    val infoEvents = MutableLiveData<InfoEvent>()

    @JvmField
    val infoEventIds = InfoEventIds()

    private val dialogsSubscription = dialogsRelay.dialogs().subscribe { simpleDialogEvents.postValue(it) }

    private val belriNexSubscription = robotOnOrderObserver.observeOnOrder()
        .subscribe({ belriNexPositionsVisible.postValue(it) }, { AppLogger.e(it) })

    override fun onCleared() {
        dialogsSubscription.dispose()
        belriNexSubscription.dispose()
    }

    /** The id given to each toast's title and message pair, and the next id to give. */
    class InfoEventIds {
        val ids: MutableMap<String, String> = HashMap()
        var nextId: Long = 0L
    }
}
