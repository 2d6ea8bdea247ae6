package app.activeorder.mapping

import app.model2.ActiveOrderClientBlockData
import app.model2.HeaderBlockData
import app.model2.OrderDetailsBottomSheetModel
import app.model2.PaymentType
import app.model2.PriceBlockData
import app.model2.TariffPaymentBlockData
import app.order4.ActiveOrder
import app.order4.PaymentMethod2
import resources2.StringResolver
import ru.zennomex.driver.R

/**
 * The active order's details sheet built from the order (ActiveOrderViewModel2's details source):
 * the hint of the order's stage as the header, the address and option blocks and the peek data of
 * OrderStateMapper, the rider, the fixed price, the tariff and payment, the rider's comment.
 * [previous] is the model shown before, which the peek data compares with. The waiting block is
 * left to the paid waiting streams, the manual destination to OrderAddressStateMapper.
 */
fun buildBottomSheetModel(
    activeOrder: ActiveOrder,
    previous: OrderDetailsBottomSheetModel?,
    resources: StringResolver
): OrderDetailsBottomSheetModel {
    val order = activeOrder.order
    val details = order.details
    val fixedPrice = details.fixedPriceInfo
    return OrderDetailsBottomSheetModel(
        headerBlockData = HeaderBlockData(
            title = activeOrder.getActiveOrderHintRes()?.let(resources::getString).orEmpty(),
            showIcon = false,
            iconTint = R.color.wilhelm_icons_positive,
            timer = "",
            showTimer = false
        ),
        addressBlockData = buildOrderState(activeOrder, resources, false),
        waitingBlockData = null,
        activeOrderClientBlockData = ActiveOrderClientBlockData(
            showBlock = true,
            text = order.rider.name,
            icon = null,
            // The rider can be called, and written to where the order's chat is available.
            contactMethods = listOfNotNull(ActiveOrderClientBlockData.ActiveOrderContactMethod.CallContactMethod,
                ActiveOrderClientBlockData.ActiveOrderContactMethod.ChatContactMethod.takeIf { order.rider.chatAvailable }),
            iconUrl = order.rider.photo.takeIf { it.isNotEmpty() },
            isPaidWaitingButtonVisible = false,
            isUnreadMessageCounterVisible = false,
            unreadMessagesFromRiderCount = 0
        ),
        priceBlockData = PriceBlockData(fixedPrice != null, fixedPrice != null, fixedPrice?.fixedPriceText.orEmpty()),
        orderOptionsBlockData = buildFeatures(activeOrder, resources),
        tariffPaymentBlockData = TariffPaymentBlockData(
            details.tariff,
            if (details.paymentMethod == PaymentMethod2.CASH) PaymentType.CASH else PaymentType.CARD
        ),
        bottomSheetPeekData = buildAddressState(activeOrder, previous, resources),
        orderComment = details.riderComment
    )
}
