/*
 * Turns an input that must be OrderIdData into a DriverPreOrderStart carrying its orderId; any
 * other input throws ClassCastException.
 */
package app.chat.mapping

import app.message.OrderIdData
import app.messages.DriverPreOrderStart
import function.transform.ObjectTransform
import javax.inject.Inject

class ChatMessageMapper @Inject constructor() : ObjectTransform {
    override operator fun invoke(input: Any): Any =
        DriverPreOrderStart((input as OrderIdData).orderId)
}
