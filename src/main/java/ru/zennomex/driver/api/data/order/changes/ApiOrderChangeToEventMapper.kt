/*
 * Turns either order-change payload into an OrderChangedEvent; both public overloads hand the
 * order id, revision and the payload's text to one private check.
 */
package ru.zennomex.driver.api.data.order.changes

import logging.AppLogger
import app.message.OrderChangesV2Data as OrderChangesData
import app.order.model.OrderChangedEvent
import ru.zennomex.driver.api.data.ApiOrderChange

class ApiOrderChangeToEventMapper {

    fun map(change: ApiOrderChange): OrderChangedEvent? {
        return map(change.idhash, change.revision, change.toString())
    }

    fun map(changes: OrderChangesData): OrderChangedEvent? {
        return map(changes.orderId, changes.revision, changes.toString())
    }

    private fun map(
        orderId: String?,
        revisionId: String?,
        changesLogMessage: String
    ): OrderChangedEvent? = when {
        // A null or blank id or revision logs the payload text as an error and returns null
        // instead of an event.
        orderId == null ||
                orderId.isBlank() ||
                revisionId == null ||
                revisionId.isBlank() -> {
            AppLogger.logError(IllegalArgumentException(changesLogMessage))
            null
        }
        else -> OrderChangedEvent(orderId, revisionId)
    }
}
