/*
 * Reduces a network order message to an OrderChangedEvent holding only its id hash and revision.
 * When either is null or blank, it returns null and passes an IllegalArgumentException carrying
 * the message's toString text to a_2.a.e.
 */
package app.mapper

import app.message.NetworkOrderMessage
import app.order.model.OrderChangedEvent
import t11.a_2

class OrderChangesMapper : Function1<NetworkOrderMessage, OrderChangedEvent?> {
    override fun invoke(changes: NetworkOrderMessage): OrderChangedEvent? {
        val idHash = changes.idHash
        val revision = changes.revision

        if (idHash.isNullOrBlank() || revision.isNullOrBlank()) {
            a_2.a.e(IllegalArgumentException(changes.toString()))
            return null
        }

        return OrderChangedEvent(
                orderId = idHash,
                revisionId = revision
        )
    }
}
