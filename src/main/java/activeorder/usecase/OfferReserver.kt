package activeorder.usecase

/** Clears the stored active order. */
interface OfferReserver {
    fun clearActiveOrder()
}
