/*
 * Immutable holder pairing an order with its unconfirmed paid wait time, which may be null, and
 * two flags.
 */
package activeorder.ui

import app.order4.Order as Order2
import app.order4.PaidWaitTimeInfo

data class OpenOrderInfo(val order: Order2,
                         val unconfirmedPaidWaitTime: PaidWaitTimeInfo?,
                         val isFromIAmGoingDialog: Boolean,
                         val rejectOrder: Boolean)
