package app.mapper

import app.features4.FeatureFlags
import app.order3.DeliveryWaitingInfo
import app.order3.OrderCancelEntity as OrderCancelInfo
import oj.i_2
import ru.zennomex.api.v2.model.OrderCanceledData

class OrderCanceledDataMapper(
    private val features: FeatureFlags
) : i_2<OrderCanceledData, OrderCancelInfo> {
    override fun apply(orderCanceledData: OrderCanceledData): OrderCancelInfo {
        return with(orderCanceledData) {
            // Numeric fields are narrowed with toInt(). deliveryWaitingInfo stays null when
            // deliveryWaitingData is absent.
            OrderCancelInfo(
                minPaidWaitingTime = minPaidWaitingTime.toInt(),
                freeWaitingTime = freeWaitingTime.toInt(),
                waitingTariff = waitingTariff.toInt(),
                needToContactClient = isNeedToContactClient,
                gainPoints = gainPoints.toInt(),
                losePoints = lostPoints.toInt(),
                lowerLevelPoints = lowerLevelPoints.toInt(),
                sanctionText = sanctionDescription,
                cancellationInfo = cancellationDescription,
                newMotivation = newMotivationValue,
                isPaidReject = isIsPaidReject,
                deliveryWaitingInfo = deliveryWaitingData?.let {
                    // The same three waiting numbers as the top level, taken from the delivery
                    // block, plus its three message texts.
                    DeliveryWaitingInfo(
                        freeWaitingTime = it.freeWaitingTime.toInt(),
                        minPaidWaitingTime = it.minPaidWaitingTime.toInt(),
                        waitingTariff = it.waitingTariff.toInt(),
                        minutesMessage = it.onWayMessageText,
                        everyMinuteMessage = it.onWaitingMessageText,
                        afterTenMinutesMessage = it.waitingIsOverMessageText
                    )
                },
                isPlannedWaitPayment = isPlannedWaitPayment,
                isWaitTimeIncreased = features.showIncreasedWaitTimeFlow.enabled &&
                        orderCanceledData.isIncreasedWaitingTime == true
            )
        }
    }
}
