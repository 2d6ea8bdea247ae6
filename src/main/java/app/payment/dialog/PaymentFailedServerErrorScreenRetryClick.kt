package app.payment.dialog

import analytics4.VersionedEvent

object PaymentFailedServerErrorScreenRetryClick : VersionedEvent("Order - Payment Failed - Server Error Screen - Retry Click")
