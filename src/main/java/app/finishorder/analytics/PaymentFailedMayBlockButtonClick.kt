package app.finishorder.analytics

import analytics4.VersionedEvent

/** A button of the may-block confirmation dialog: primary (finish the order) or secondary. */
class PaymentFailedMayBlockButtonClick(isPrimary: Boolean) : VersionedEvent(
    eventName = "Order - Payment Failed - May Block Dialog - Click",
    eventParameters = mapOf("button" to if (isPrimary) "primary" else "secondary")
)
