package activeorder.usecase

/** Whether the driver has an active order (the offer queue shows its next offer only while there is none). */
interface OfferDelivery {
    val hasActiveOrder: Boolean
}
