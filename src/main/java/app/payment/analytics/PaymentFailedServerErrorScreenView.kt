package app.payment.analytics

import analytics4.VersionedEvent

/** Sent once when the payment-failed screen opens with an amount to pay. */
class PaymentFailedServerErrorScreenView : VersionedEvent("Order - Payment Failed - Server Error Screen - View")
