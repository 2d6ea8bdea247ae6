/*
 * Exposes the contact buttons, the rider contact methods and the contact actions for the active
 * order to the UI. `state` starts from a default mapped `CommunicationInfo`. It then follows the
 * order id in `orderState` and maps each communication-info emission through `stateMapper`.
 * `methods` follows the order and exposes the rider phone as a one-item list. `requestContact`
 * looks up the rider phone when chat is available and the order is `ON_WAY`. Otherwise it fetches
 * the client number, whose result feeds `client` and `clearEvent`. Every subscription is passed to
 * `onSubscribe`, and results are observed on the trampoline scheduler.
 */
package activeorder.presentation

import activeorder.domain.GetPreferredContactRiderMethodUseCase
import activeorder.domain.GetRiderCommunicationInfoObservableUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase as PaidWaitingUseCase
import app.activeorder.mapping.CommunicationButtonsMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import app.ui.util.UiHelpers.toErrorMap
import app.network3.RequestExecutor
import app.order.model.CommunicationInfo
import app.order3.BaseParcelable
import app.order3.NoneState
import app.order3.OrderStatus2
import app.order3.Phone as PhoneInfo
import app.order4.ActiveOrder
import app.order4.Order as Order2
import app.order9.CancelResult
import base.BaseViewModel
import io.reactivex.Observable
import nj.b_2 as Disposable
import app.rx.helpers.withLoadingCallback as singleWithCallback
import app.livedata.SingleEventLiveData
import app.livedata.copyLiveData as copy
import app.livedata.flatMapLiveData as flatMap
import app.livedata.mapNotNull
import com.google.android.play.core.assetpacks.q1_2
import ride.order.state.RiderCommunicationButtonModel
import schedulers.SchedulerProvider
import support.SupportLogDecorator
import ru.zennomex.driver.R

class ContactViewModel(
    val navigator: Tracker,
    private val orderId: LiveData<String?>,
    private val orderState: LiveData<ActiveOrder?>,
    private val clientState: MutableLiveData<CancelResult?>,
    private val progressHandler: PaidWaitingUseCase,
    private val contactChannel: q1_2,
    private val tracker: GetPreferredContactRiderMethodUseCase,
    private val analytics: GetRiderCommunicationInfoObservableUseCase,
    private val stateMapper: CommunicationButtonsMapper,
    val logger: SupportLogDecorator,
    private val contactUseCase: RequestExecutor,
    private val schedulerProvider: SchedulerProvider,
    onSubscribe: (Disposable) -> Disposable,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulerProvider, onSubscribe, onError) {

    val state: LiveData<RiderCommunicationButtonModel> = MediatorLiveData<RiderCommunicationButtonModel>().apply {
        // Seeds a mapped model so that observers get buttons before the first order id arrives.
        value = stateMapper.apply(CommunicationInfo(true, 0))
        // Only non-null order ids pass through, and each one is flat-mapped into a
        // communication-info stream via `toLiveData`, where mapper results that are null are
        // dropped.
        addSource(orderState.mapNotNull { it?.order?.id }.copy().flatMap { id ->
            analytics.execute(id).toLiveData().mapNotNull { stateMapper.apply(it) }
        }) { value = it }
    }

    val methods: LiveData<List<BaseParcelable>> = MediatorLiveData<List<BaseParcelable>>().apply {
        // The single rider-phone result is turned into an `Observable` and wrapped in a
        // one-element list, so the UI receives a list of methods.
        addSource(orderState.mapNotNull { it?.order }.copy().flatMap { order ->
            tracker.getRiderPhone(order.id, order.rider).map { listOf<BaseParcelable>(it) }.toObservable().toLiveData()
        }) { value = it }
    }

    val riderMethodEvent = SingleEventLiveData<BaseParcelable>()

    val clearEvent = SingleEventLiveData<Unit>()

    val contactClickEvent = SingleEventLiveData<Unit>()

    val contactMethodEvent = SingleEventLiveData<BaseParcelable>()

    /** The client's number from the last successful request, which the contact-client dialog calls. */
    val client = MutableLiveData<PhoneInfo>()

    /**
     * Keeps the client-number request so that a repeated `requestContact` can dispose the previous
     * request before starting another.
     */
    private var callDisposable: Disposable? = null

    fun requestContact() {
        // Without an active order the call does nothing.
        val activeOrder = orderState.value ?: return
        if (activeOrder.isAllowedToContactRider()) {
            subscribeContact(activeOrder.order) { method ->
                this@ContactViewModel.contactMethodEvent.value = method
            }
        } else {
            // The client-number branch needs `orderId`; if it is null, nothing is requested.
            orderId.value?.let { id ->
                callDisposable?.dispose()
                // `progressHandler` is driven by `singleWithCallback` around the request, which
                // runs on a new thread; success goes to `onSuccess` with this id and failure goes
                // to `onRequestFailed`.
                callDisposable = onSubscribe(
                    lj.w_2.of(contactUseCase.execute(id))
                        .singleWithCallback(progressHandler::execute)
                        .subscribeOn(schedulerProvider.newThread())
                        .observeOn(schedulerProvider.trampoline())
                        .subscribe({ onSuccess(it, id) }, ::onRequestFailed).let(Disposable::of)
                )
            }
        }
    }

    fun onContactClick(method: BaseParcelable) {
        // The id gates only the log entry; the contact itself is driven by `orderState`.
        if (orderId.value != null) {
            logger.supportLog.logUserEvent(R.string.log_contact_client_clicked)
        }
        orderState.value?.let {
            // Both values are reset to null before the method is dispatched to `contactChannel`.
            contactClickEvent.value = null
            clientState.value = null
            submitContactMethod(it.order.id, method)
        }
    }

    fun onRequestFailed(throwable: Throwable) {
        // On failure `clearEvent` gets null, whereas a non-empty success sets it to `Unit`.
        clearEvent.value = null
        onError(throwable)
        // The error map from the throwable is extended with `order_id` before it is reported.
        orderId.value?.let { orderId ->
            logger.reportEvent(
                R.string.log_get_client_phone_number_failed,
                throwable.toErrorMap().apply { put("order_id", orderId) }
            )
        }
    }

    /** The stream's values as live data, subscribed on the view model's schedulers until it is cleared. */
    private fun <T> Observable<T>.toLiveData(): LiveData<T> = MutableLiveData<T>().also { liveData ->
        onSubscribe(
            Disposable.of(
                subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.trampoline())
                    .subscribe(liveData::setValue, ::onError)
            )
        )
    }

    /**
     * Both conditions must hold; for example, a rider with chat whose order is in another status
     * falls back to the client-number request.
     */
    private fun ActiveOrder.isAllowedToContactRider() =
        order.rider.chatAvailable && order.status == OrderStatus2.ON_WAY

    /**
     * Unlike the client branch, this runs on the computation scheduler and sends errors straight
     * to `onError`, and its disposable is not kept in `callDisposable`.
     */
    private fun subscribeContact(
        order: Order2,
        onResult: (BaseParcelable) -> Unit
    ) = onSubscribe(
        lj.w_2.of(tracker.getRiderPhone(order.id, order.rider))
            .singleWithCallback(progressHandler::execute)
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.trampoline())
            .subscribe(onResult, ::onError).let(Disposable::of)
    )

    /**
     * `NoneState` emits the bare order id on channel `d`, and `PhoneInfo` emits `(orderId,
     * phoneNumber)` on channel `e`; any other method type emits nothing.
     */
    fun submitContactMethod(orderId: String, method: BaseParcelable) {
        when (method) {
            NoneState -> (contactChannel.d as SingleEventLiveData<String>).value = orderId
            is PhoneInfo -> (contactChannel.e as SingleEventLiveData<Pair<String, String>>).value =
                orderId to method.phoneNumber
        }
    }

    private fun onSuccess(response: String, orderId: String) {
        val clientNumber = response
        // On an empty response, `client` keeps its old value and `clearEvent` does not fire; only
        // a report with the `order_id` is logged.
        if (!clientNumber.isNullOrEmpty()) {
            client.value = PhoneInfo(clientNumber)
            clearEvent.value = Unit
        } else {
            val logMap = mutableMapOf<String, String>()
            logMap["order_id"] = orderId
            logger.reportEvent(R.string.log_client_phone_number_empty, logMap.toSortedMap())
        }
    }
}
