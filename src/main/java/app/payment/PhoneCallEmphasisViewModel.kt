package app.payment

import androidx.lifecycle.MutableLiveData
import analytics4.Tracker
import app.di.factories.ChatMessageAction
import app.di.factories.ChatMessageFilter
import driver.session.DriverSessionManager
import app.lifecycle2.BaseViewModel
import app.livedata.withValue
import app.mappers.ButtonModelMapper
import app.offers.feed.OfferFeed
import app.order.GetClientPhoneUseCaseImpl
import app.order.GetOrderUseCase
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus
import schedulers.SchedulerProvider

/**
 * Exposes client phone, emphasis flag and order status as LiveData; only the driver's online state
 * is filled in by the code here.
 */
internal class PhoneCallEmphasisViewModel(
    driverInfoManager: DriverSessionManager,
    private val schedulerProvider: SchedulerProvider,
    private val analytics: Tracker,
    private val getClientPhoneUseCaseImpl: GetClientPhoneUseCaseImpl,
    private val markPhoneCallAsEmphasizedUseCase: ChatMessageAction,
    private val checkIfNeedToEmphasizePhoneCallUseCase: ChatMessageFilter,
    private val observeActiveOrderStatusUseCase: OfferFeed,
    private val getOrderUseCase: GetOrderUseCase,
    private val orderStatusAnalyticsMapper: ButtonModelMapper,
) : BaseViewModel() {

    private var clientPhone: String? = null

    private val driverOnline: MutableLiveData<Boolean> = MutableLiveData()
    val clientPhoneLive: MutableLiveData<String> = MutableLiveData()
    val phoneEmphasized: MutableLiveData<Boolean> = MutableLiveData()
    val orderStatusLive: MutableLiveData<OrderStatus> = MutableLiveData()

    /**
     * Set once at construction, so later changes to the working state are not reflected in
     * driverOnline.
     */
    init {
        driverOnline withValue driverInfoManager.isWorking()
    }
}
