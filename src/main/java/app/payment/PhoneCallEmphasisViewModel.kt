package app.payment

import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import app.di.factories.ChatMessageAction
import app.di.factories.ChatMessageFilter
import driver.session.DriverSessionManager
import app.lifecycle2.BaseViewModel
import app.livedata.bindValue
import mappers.ButtonModelMapper
import app.offers.feed.OfferFeed
import app.errorlog.ThrowableLogConsumer
import app.order5.toOrderStatus
import app.loader.StringLoader as GetClientPhoneUseCaseImpl
import usecase.GetOrderUseCase
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus
import schedulers.SchedulerProvider

/**
 * The rider chat's (ChatWithRiderActivity's) call and order status as LiveData: the client phone to dial, the flag
 * that no phone was received and the order's status.
 */
internal class PhoneCallEmphasisViewModel(
    driverInfoManager: DriverSessionManager,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val analytics: Tracker,
    private val getClientPhoneUseCaseImpl: GetClientPhoneUseCaseImpl,
    private val markPhoneCallAsEmphasizedUseCase: ChatMessageAction,
    private val checkIfNeedToEmphasizePhoneCallUseCase: ChatMessageFilter,
    private val observeActiveOrderStatusUseCase: OfferFeed,
    private val getOrderUseCase: GetOrderUseCase,
    @JvmField val orderStatusAnalyticsMapper: ButtonModelMapper,
) : BaseViewModel() {

    private var clientPhone: String? = null

    private val driverOnline: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val clientPhoneLive: MutableLiveData<String> = MutableLiveData()
    @JvmField val phoneEmphasized: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val orderStatusLive: MutableLiveData<OrderStatus> = MutableLiveData()

    /**
     * Set once at construction, so later changes to the working state are not reflected in
     * driverOnline.
     */
    init {
        driverOnline.bindValue(driverInfoManager.isWorking())
    }

    /**
     * Each status of the active order, whose chat this is, goes to orderStatusLive (a canceled order closes the chat,
     * ChatStatusObserver 0) and is tracked as the screen's order stage (OrderUpdateConsumer 2).
     */
    fun observeOrderStatus() {
        compositeDisposable.add(observeActiveOrderStatusUseCase.offers.observeOn(schedulerProvider.main()).subscribe({
            OrderUpdateConsumer(this, 2).d(it)
            orderStatusLive.value = it.value?.orderStatus.toOrderStatus()
        }, ThrowableLogConsumer.genericErrorHandler))
    }

    /**
     * The rider's number for the order (the driver server's, as the order's own calls get it) goes to clientPhoneLive to
     * be dialed; none, or a failed request, sets phoneEmphasized (OrderUpdateConsumer 1, PaymentErrorConsumer 1).
     */
    fun callClient(orderId: String) {
        compositeDisposable.add(getClientPhoneUseCaseImpl.load(orderId).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main()).subscribe(OrderUpdateConsumer(this, 1), PaymentErrorConsumer(this, 1)))
    }
}
