package app.payment.dialog

import analytics4.VersionedEvent

object PaymentFailedServerErrorScreenPayInCashClick : VersionedEvent("Order - Payment Failed - Server Error Screen - Pay In Cash Click")
