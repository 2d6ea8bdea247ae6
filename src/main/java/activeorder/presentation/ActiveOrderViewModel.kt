package activeorder.presentation

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activeorder.mapping.OrderAddressStateMapper
import app.activeorder.mapping.TripSummaryMapper
import app.activeorder.mapping.buildBottomSheetModel
import app.model2.OrderDetailsBottomSheetModel
import app.model2.SelectRouteModel
import app.model2.WaitingBlockData
import app.order.model.ExtendedRiderWaitTimer
import app.order4.ActiveOrder
import app.order4.PaidWaitTimeInfo
import app.permission.PermissionAvailability
import app.usecase.BooleanStringOperation
import base.BaseViewModel
import io.reactivex.disposables.Disposables
import kotlin.jvm.internal.Ref
import nj.b_2
import resources2.StringResolver
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ride.order.state.AssignedTimerModel
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.PaidWaitTimerModel
import schedulers.SchedulerProvider
import uimodel.OrderLoadedState

/**
 * The active order's details sheet, a part of ActiveOrderViewModel2 (made with its schedulers,
 * onSubscribe and onError). bottomSheetModel is what the screen binds to the sheet: the model the
 * details source builds, with its address state brought up to date with the active order each time
 * either changes. ActiveOrderObserver's kinds rebuild a sheet model from the order and its timers
 * (updateState); kind 12 asks observeChangeOrderStatusButtonEnabledUseCase per order id, the request
 * held in [subscription].
 */
class ActiveOrderViewModel(
    val analytics: Analytics,
    val resources: StringResolver,
    val activeOrder: LiveData<ActiveOrder?>,
    orderDetailsSource: LiveData<OrderDetailsBottomSheetModel>,
    private val bottomSheetModelMapper: OrderAddressStateMapper,
    val contactViewModel: ViewModel,
    val paidWaitTimer: LiveData<PaidWaitTimerModel?>,
    val paidWaitingInfo: LiveData<PaidWaitTimeInfo>,
    val pickUpWaitTimer: LiveData<ExtendedRiderWaitTimer?>,
    val orderLoadedState: LiveData<OrderLoadedState>,
    val observeChangeOrderStatusButtonEnabledUseCase: BooleanStringOperation,
    val orderId: LiveData<String>,
    val isNavigating: LiveData<Boolean>,
    val changeStatusButton: LiveData<ChangeOrderStatusButtonModel>,
    val isCityNavigatorEnabledUseCase: PermissionAvailability,
    val selectRouteModelMapper: TripSummaryMapper,
    val banner: MutableLiveData<SelectRouteModel>,
    schedulers: SchedulerProvider,
    onSubscribe: (b_2) -> b_2,
    onError: (Throwable) -> Unit
) : BaseViewModel(schedulers, onSubscribe, onError) {

    @JvmField
    val bottomSheetModel: LiveData<OrderDetailsBottomSheetModel> =
        MediatorLiveData<OrderDetailsBottomSheetModel>().apply {
            addSource(orderDetailsSource) { model -> value = withAddressState(model, activeOrder.value) }
            addSource(activeOrder) { order -> value?.let { value = withAddressState(it, order) } }
        }

    /** The running button-enabled request of kind 12 (ActiveOrderObserver), disposed when the order id changes. */
    @JvmField
    var subscription: b_2 = b_2.of(Disposables.disposed())

    private fun withAddressState(model: OrderDetailsBottomSheetModel, order: ActiveOrder?) =
        if (order == null) model else bottomSheetModelMapper.mapAddressState(model, order)

    companion object {
        /**
         * Builds the sheet model into [liveData] from the order, as the details source does, with the
         * assigned timer in its header, the paid waiting timer as its waiting block and the navigator
         * mode. Nothing is built before an order has come.
         */
        @JvmStatic
        fun updateState(
            activeOrder: Ref.ObjectRef<*>, assignedTimerModel: Ref.ObjectRef<*>, pickUpTimer: Ref.ObjectRef<*>,
            onWayTimer: Ref.ObjectRef<*>, paidWaitTimerModel: Ref.ObjectRef<*>, riderCommunicationButtonModel: Ref.ObjectRef<*>,
            liveData: MediatorLiveData<*>, viewModel: ActiveOrderViewModel, riderContactMethods: Ref.ObjectRef<*>,
            isButtonEnabled: Ref.ObjectRef<*>, isInNavigatorMode: Ref.BooleanRef
        ) {
            val order = activeOrder.element as ActiveOrder? ?: return
            @Suppress("UNCHECKED_CAST")
            val target = liveData as MediatorLiveData<OrderDetailsBottomSheetModel>
            val model = viewModel.withAddressState(buildBottomSheetModel(order, target.value, viewModel.resources), order)
            val timer = assignedTimerModel.element as AssignedTimerModel?
            val paidWait = paidWaitTimerModel.element as PaidWaitTimerModel?
            target.value = model.copy(
                headerBlockData = model.headerBlockData.copy(timer = timer?.countFormatted.orEmpty(), showTimer = timer != null),
                waitingBlockData = paidWait?.let { WaitingBlockData(true, false, it.title, it.paidWaitPrice, TextColor.PRIMARY_1) },
                isNavigatorEnabled = isInNavigatorMode.element
            )
        }
    }
}
