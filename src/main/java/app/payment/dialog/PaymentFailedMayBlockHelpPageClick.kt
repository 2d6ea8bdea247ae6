package app.payment.dialog

import analytics4.VersionedEvent

object PaymentFailedMayBlockHelpPageClick : VersionedEvent("Order - Payment Failed - May Block Help Page - Click")
