/*
 * Converts network order-change data into the domain OrderChangesV2, or returns null after passing
 * an exception to a_2.e when the id, revision or change list is missing.
 */
package app.order.changes

import app.mapper.OrderStatusMapper2 as NetworkToDomainOrderStatusMapper
import app.message.OrderChangesV2Data as OrderChangesData
import app.navigationdata.NavigationDataSource
import orderchange.OrderChangeV2
import orderchange.OrderChangesV2
import t11.a_2

class OrderChangesMapper(
    private val networkToDomainOrderStatusMapper: NetworkToDomainOrderStatusMapper
) : NavigationDataSource {

    override fun invoke(orderChanges: OrderChangesData): OrderChangesV2? {
        // Blank strings count as missing, so an orderId of only spaces, or an empty changes list,
        // gives null.
        if (orderChanges.orderId.isNullOrBlank() || orderChanges.revision.isNullOrBlank() || orderChanges.changes.isNullOrEmpty()) {
            a_2.e(Exception("Not valid order changes instance: [$orderChanges]"))
            return null
        }

        // After the check above these requireNotNull calls only turn the nullable input properties
        // into non-null values.
        return OrderChangesV2(
            orderId = requireNotNull(orderChanges.orderId),
            revision = requireNotNull(orderChanges.revision),
            changes = requireNotNull(orderChanges.changes).map {
                // Null text fields of a change become empty strings and a null isAvoidable becomes
                // false, so no single change is dropped.
                OrderChangeV2(
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    fieldName = it.fieldName.orEmpty(),
                    isAvoidable = it.isAvoidable ?: false
                )
            },
            message = orderChanges.message,
            title = orderChanges.title,
            status = orderChanges.status?.let { networkToDomainOrderStatusMapper.apply(it) }
        )
    }
}
