package app.offer

/**
 * Reloads the driver's active order data from the server (after an order is finished or a preorder
 * starts). Callers name it under several packages (app.offers, offers, app.activeorder); no class
 * implements it yet.
 */
interface OfferReserver {
    fun reserve()
}
