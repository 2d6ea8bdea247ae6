package app.changestatus

import analytics4.ConditionsLogEvent
import analytics4.Tracker
import app.activeorder.GetActiveOrderObservableUseCase
import app.permission.PermissionAvailability
import app.statusmapping.OrderStatusToChangeStatusButtonModelMapper
import app.usecase.ModelListStringOperation
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import lj.o_2
import ride.order.state.ErrorState

class ChangeOrderStatusModelFromOrderDetails @Inject constructor(
    private val orderStatusToChangeStatusButtonModelMapper: OrderStatusToChangeStatusButtonModelMapper,
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val isNavigatorEnabledUseCase: PermissionAvailability,
    private val analytics: Tracker
) : ModelListStringOperation {

    override fun execute(orderId: String): o_2<ErrorState> {
        // Holds the previous mapped model across the emissions of this call.
        val lastModel = AtomicReference<ErrorState?>(null)
        return getActiveOrderObservableUseCase.execute(orderId).R { activeOrder ->
            val isNavigatorEnabled = isNavigatorEnabledUseCase.execute()
            val statusButtonModel = orderStatusToChangeStatusButtonModelMapper.map(activeOrder, isNavigatorEnabled)
            // Because of getAndSet, the check below skips the first model; a blank status is
            // reported only from the second emission on.
            val currentState = lastModel.getAndSet(statusButtonModel)
            if (currentState != null &&
                statusButtonModel != null &&
                statusButtonModel.buttonModel.orderStatus.isBlank()
            ) {
                analytics.trackEvent(
                    ConditionsLogEvent("Wrong order status is empty", mapOf("wrong_order_state" to statusButtonModel))
                )
            }
            // A null mapping result is dropped, so subscribers receive only non-null models.
            Optional.ofNullable(statusButtonModel)
        }
            .C { it.isPresent }
            .R { it.get() }
    }
}
