package app.order.active

import android.os.Bundle
import androidx.core.os.bundleOf
import app.order4.PaidWaitTimeInfo

/** The key of the order id in an active order screen's arguments (ShowInputCodeAction reads it). */
const val ACTIVE_ORDER_ID_ARG = "b1eec5e5-95b5-42a0-a7fe-5816a337da88"

/** The arguments an active order screen is opened with (ActiveOrderRouterImpl). */
fun createArguments(
    activeOrderId: String,
    unconfirmedPaidWaitTime: PaidWaitTimeInfo?,
    isFromIAmGoingDialog: Boolean,
    rejectOrderOnBackButton: Boolean
): Bundle = bundleOf(
    ACTIVE_ORDER_ID_ARG to activeOrderId,
    "unconfirmedPaidWaitTime" to unconfirmedPaidWaitTime,
    "isFromIAmGoingDialog" to isFromIAmGoingDialog,
    "rejectOrderOnBackButton" to rejectOrderOnBackButton
)
