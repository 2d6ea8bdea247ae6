package driver.session

import app.mapper.OrderStatusMapper2
import orderchange.ChangeSource
import orderchange.OrderChange
import orderchange.OrderChangeItem
import ru.zennomex.driver.api.data.OrderChanges
import ru.zennomex.driver.api.v1.model.response.OrderStatus2 as ApiOrderStatus2

/** The server's order changes (a push or a GPS pack answer) as the notifier's order changes. */
object OrderChangeUtils {
    /**
     * One change an order that has an id hash and a revision; its fields become the change's items, its status code
     * the order's status (as OrderStatusMapper2 maps the same codes). Null when there is no change list.
     */
    @JvmStatic
    fun toOrderChanges(changes: OrderChanges, source: ChangeSource): List<OrderChange>? =
        changes.changes?.mapNotNull { change ->
            val orderId = change.idhash ?: return@mapNotNull null
            val revision = change.revision ?: return@mapNotNull null
            OrderChange(
                orderId,
                change.fields.orEmpty().map { OrderChangeItem(field = it.field, fieldDescription = it.title, description = it.description) },
                revision,
                change.status?.let { status -> OrderStatusMapper2().apply(ApiOrderStatus2.valueOf(status.name)) },
                source
            )
        }
}
