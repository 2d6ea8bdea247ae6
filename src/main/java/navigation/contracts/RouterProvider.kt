/*
 * Declares a provider whose single call returns an OfferEventSource.
 */
package navigation.contracts

import app.offers.OfferEventSource

interface RouterProvider {

    fun getRouter(): OfferEventSource
}
