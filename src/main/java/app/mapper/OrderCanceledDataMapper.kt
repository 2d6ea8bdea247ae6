/*
 * Builds the app's order-cancel entity from an OrderCanceledData API model, copying descriptions
 * and flags and narrowing the numeric timing, tariff and point values to Int. The nested waiting
 * data, when present, becomes a DeliveryWaitingInfo with the same narrowing. FeatureFlags is the
 * only injected dependency, and its increased-waiting flag is read on every apply call, so a
 * toggle affects the next mapping.
 */
package app.mapper

import app.features4.FeatureFlags
import app.order3.DeliveryWaitingEntity as DeliveryWaitingInfo
import app.order3.OrderCancelEntity as OrderCancelInfo
import oj.i_2
import ru.zennomex.api.v2.model.OrderCanceledData

class OrderCanceledDataMapper(
    private val features: FeatureFlags
) : i_2<OrderCanceledData, OrderCancelInfo> {
    /**
     * Some names differ between the two sides: lostPoints becomes losePoints, isIsPaidReject
     * becomes isPaidReject, and isPlannedWaitPayment becomes isPaidWaitingAvailable.
     * isWaitTimeIncreased is true only when the feature flag is enabled and isIncreasedWaitingTime
     * equals true. A null or false value, or a disabled flag, gives false.
     */
    override fun apply(orderCanceledData: OrderCanceledData): OrderCancelInfo {
        return with(orderCanceledData) {
            // Numeric fields are narrowed with toInt(). deliveryWaitingEntity stays null when
            // deliveryWaitingData is absent.
            OrderCancelInfo(
                minPaidWaitingTimeSeconds = minPaidWaitingTime.toInt(),
                freeWaitingTimeSeconds = freeWaitingTime.toInt(),
                waitingTariff = waitingTariff.toInt(),
                needToContactClient = isNeedToContactClient,
                gainPoints = gainPoints.toInt(),
                losePoints = lostPoints.toInt(),
                lowerLevelPoints = lowerLevelPoints.toInt(),
                sanctionDescription = sanctionDescription,
                cancellationDescription = cancellationDescription,
                newMotivationValue = newMotivationValue,
                isPaidReject = isIsPaidReject,
                deliveryWaitingEntity = deliveryWaitingData?.let {
                    // The nested waiting values are read from the waiting data itself through it,
                    // not from the outer object's fields of the same names.
                    DeliveryWaitingInfo(
                        freeWaitingTime = it.freeWaitingTime.toInt(),
                        minPaidWaitingTime = it.minPaidWaitingTime.toInt(),
                        waitingTariff = it.waitingTariff.toInt(),
                        onWayMessageText = it.onWayMessageText,
                        onWaitingMessageText = it.onWaitingMessageText,
                        waitingIsOverMessageText = it.waitingIsOverMessageText
                    )
                },
                isPaidWaitingAvailable = isPlannedWaitPayment,
                isWaitTimeIncreased = features.showIncreasedWaitingTimeFlow.enabled &&
                        orderCanceledData.isIncreasedWaitingTime == true
            )
        }
    }
}
