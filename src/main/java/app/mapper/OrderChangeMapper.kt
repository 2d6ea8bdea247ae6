/*
 * Converts a network order message into an OrderChange, or into null when the message lacks an id
 * hash, changes or a revision. The checks run in that order, and only the first failure is passed
 * to a_2.a.e as an IllegalArgumentException. A present status is translated through the injected
 * OrderStatusMapper2, and every result is tagged with ChangeSource.WS_APP.
 */
package app.mapper

import app.message.NetworkOrderMessage
import orderchange.ChangeSource
import orderchange.OrderChange
import orderchange.OrderChangeItem
import t11.a_2

internal class OrderChangeMapper(val networkToDomainOrderStatusMapper: OrderStatusMapper2) : Function1<NetworkOrderMessage, OrderChange?> {
    override fun invoke(data: NetworkOrderMessage): OrderChange? {
        return when {
            data.idHash.isNullOrBlank() -> {
                a_2.a.e(IllegalArgumentException("idhash in order change is blank"))
                null
            }
            data.changes.isNullOrEmpty() -> {
                a_2.a.e(IllegalArgumentException("changes in order change is null or empty"))
                null
            }
            data.revision.isNullOrBlank() -> {
                a_2.a.e(IllegalArgumentException("revision in order change is blank"))
                null
            }
            else -> {
                // Reaching this branch means the checks above passed, which lets idHash, changes
                // and revision be used here as non-null. The change items keep their order, and a
                // missing status just leaves status null.
                OrderChange(
                        orderId = data.idHash,
                        changeList = data.changes.map {
                            OrderChangeItem(
                                    after = it.after,
                                    before = it.before,
                                    field = it.field,
                                    fieldDescription = it.fieldDescription,
                                    description = it.description
                            )
                        },
                        revision = data.revision,
                        status = data.status?.let(networkToDomainOrderStatusMapper::apply),
                        source = ChangeSource.WS_APP
                )
            }
        }
    }

}
