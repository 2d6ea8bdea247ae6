package app.payment.analytics

import analytics4.VersionedEvent

/** Sent when the finish-order confirmation dialog (the one warning of a possible block) is shown. */
class PaymentFailedMayBlockDialogView : VersionedEvent("Order - Payment Failed - May Block Dialog - View")
