package app.availability

import app.features4.FeatureFlags

/**
 * Whether the new driver order offer manager is on (its feature flag, read on each call): the app socket's router then
 * takes the current offer instead of the offer queue's messages.
 */
class NewOfferManagerAvailability(private val features: FeatureFlags) : Availability {
    override fun isAvailable(): Boolean = features.newOrderModel().value
}
