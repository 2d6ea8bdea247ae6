/*
 * Maps each active-order emission for the id to an ErrorState through
 * orderStatusToChangeStatusButtonModelMapper, reading navigator availability anew on every
 * emission. Models without an order status are reported to analytics, and orders the mapper turns
 * into null are dropped.
 */
package app.changestatus

import analytics.Event as ConditionsLogEvent
import analytics4.Tracker
import activeorder.domain.GetActiveOrderObservableUseCase
import app.activeorder.mapping.RouteChangeChecker as OrderStatusToChangeStatusButtonModelMapper
import app.permission.PermissionAvailability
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
        val lastModel = AtomicReference<ErrorState?>(null)
        return o_2.of(getActiveOrderObservableUseCase.execute(orderId)).R { activeOrder ->
            val isNavigatorEnabled = isNavigatorEnabledUseCase.isAvailable()
            val statusButtonModel = orderStatusToChangeStatusButtonModelMapper.map(activeOrder, isNavigatorEnabled)
            // The previous model is kept via getAndSet; a blank status is
            // reported from the first emission on.
            val currentState = lastModel.getAndSet(statusButtonModel)
            // Checked on every emission, not only on changes; two orders in a row that map to
            // models without a status send two events.
            if (statusButtonModel != null &&
                statusButtonModel.orderStatus == null
            ) {
                analytics.track(
                    ConditionsLogEvent("Wrong order status is empty", mapOf("wrong_order_state" to statusButtonModel))
                )
            }
            // Wrapping in Optional lets a null model pass through the lambda; the isPresent and
            // get steps then keep and unwrap only non-null models.
            Optional.ofNullable(statusButtonModel)
        }
            .C { it.isPresent }
            .R { it.get() }
    }
}
