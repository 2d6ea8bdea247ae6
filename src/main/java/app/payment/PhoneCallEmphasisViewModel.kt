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
import app.loader.StringLoader as GetClientPhoneUseCaseImpl
import usecase.GetOrderUseCase
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus
import schedulers.SchedulerProvider

/**
 * Exposes client phone, emphasis flag and order status as LiveData; only the driver's online state
 * is filled in by the code here.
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
}
