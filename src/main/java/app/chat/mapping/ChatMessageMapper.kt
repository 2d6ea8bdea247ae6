package app.chat.mapping

import app.message.OrderIdData
import app.messages.DriverPreOrderStart
import function.transform.ObjectTransform
import javax.inject.Inject

/**
 * Only the order id is carried over into the pre-order start message.
 */
class ChatMessageMapper @Inject constructor() : ObjectTransform<OrderIdData, DriverPreOrderStart> {
    override operator fun invoke(data: OrderIdData): DriverPreOrderStart =
        DriverPreOrderStart(data.orderId)
}
