/*
 * Builds analytics parameter maps for order change events, one method per change model. Both fill
 * the same base keys (order id, title, subtitle, source), then flatten the change list into
 * index-prefixed keys and pass them to putMap with the order_changes_ prefix. The two differ only
 * in which change fields they write.
 */
package activeorder.data

import orderchange.OrderChange
import orderchange.OrderChangesV2
import api.contract.SortedParamsBuilder
import app.inject2.LogParams
import java.util.SortedMap

internal class OrderChangesAnalyticsMapper : SortedParamsBuilder {

    override fun buildParams(
        orderChanges: OrderChange,
        title: String?,
        subtitle: String?,
        source: String
    ): SortedMap<String, String> {
        return LogParams().apply {
            putString("order_id", orderChanges.orderId)
            // A null title or subtitle becomes an empty string, so both keys are always present.
            putString("order_changes_title", title ?: "")
            putString("order_changes_subtitle", subtitle ?: "")
            putString("source", source)

            // Index prefixes keep each change's fields apart; an empty change list gives an empty
            // map.
            val map = linkedMapOf<String, String>()
            orderChanges.changeList.forEachIndexed { index, orderChangeItem ->
                map["${index}_after"] = orderChangeItem.after.toString()
                map["${index}_before"] = orderChangeItem.before.toString()
                map["${index}_field"] = orderChangeItem.field.toString()
            }

            putMap("order_changes_", map)
        }
    }

    override fun buildEventParams(
        eventOrderChanges: OrderChangesV2,
        title: String?,
        subtitle: String?,
        source: String
    ): SortedMap<String, String> {
        return LogParams().apply {
            putString("order_id", eventOrderChanges.orderId)
            putString("order_changes_title", title ?: "")
            putString("order_changes_subtitle", subtitle ?: "")
            putString("source", source)

            val map = linkedMapOf<String, String>()
            eventOrderChanges.changes.forEachIndexed { index, orderChangeItem ->
                map["${index}_title"] = orderChangeItem.title
                map["${index}_subtitle"] = orderChangeItem.subtitle
                map["${index}_isAvoidable"] = orderChangeItem.isAvoidable.toString()
                map["${index}_fieldName"] = orderChangeItem.fieldName
            }

            putMap("order_changes_", map)
        }
    }
}
