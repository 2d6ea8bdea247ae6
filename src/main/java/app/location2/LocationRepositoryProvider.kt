/*
 * Hands out the OfferEventSource given at construction as this RouterProvider's router.
 */
package app.location2

import app.offers.OfferEventSource
import navigation.contracts.RouterProvider

class LocationRepositoryProvider(
    private val locationRepository: OfferEventSource
) : RouterProvider {

    override fun getRouter(): OfferEventSource = locationRepository
}
