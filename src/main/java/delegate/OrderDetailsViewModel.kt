package delegate

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activeorder.mapping.OrderAddressStateMapper
import app.activeorder.mapping.TripSummaryMapper
import app.model2.OrderDetailsBottomSheetModel
import app.model2.SelectRouteModel
import app.order.model.ExtendedRiderWaitTimer
import app.order4.ActiveOrder
import app.order4.PaidWaitTimeInfo
import app.permission.PermissionAvailability
import app.usecase.BooleanStringOperation
import base.BaseViewModel
import nj.b_2
import resources2.StringResolver
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.PaidWaitTimerModel
import schedulers.SchedulerProvider
import uimodel.OrderLoadedState

/**
 * The active order's details sheet, a part of ActiveOrderViewModel2 (made with its schedulers,
 * onSubscribe and onError). bottomSheetModel is what the screen binds to the sheet: the model the
 * details source builds, with its address state brought up to date with the active order each time
 * either changes.
 */
class OrderDetailsViewModel(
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

    private fun withAddressState(model: OrderDetailsBottomSheetModel, order: ActiveOrder?) =
        if (order == null) model else bottomSheetModelMapper.mapAddressState(model, order)
}
