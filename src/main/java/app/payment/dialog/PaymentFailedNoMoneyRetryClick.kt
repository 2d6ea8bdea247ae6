package app.payment.dialog

import analytics4.VersionedEvent

object PaymentFailedNoMoneyRetryClick : VersionedEvent("Order - Payment Failed - No Money - Retry Click")
