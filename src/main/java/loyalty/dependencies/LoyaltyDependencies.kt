/*
 * Holds five collaborators passed in at construction and returns each one unchanged through the
 * OfferDependencies accessors. Nothing is created or cached here, so callers get the same instance
 * on every call. How long these objects live, and on which threads they are used, is up to whoever
 * builds this class.
 */
package loyalty.dependencies

import app.features4.FeatureFlags
import app.network.api.EarningsApi
import app.offer.deps.OfferDependencies
import app.prefs.KeyValueStorage
import loyalty3.LoyaltyProgramSource
import schedulers.SchedulerProvider

class LoyaltyDependencies (
        private val loyaltyProgramsApi: LoyaltyProgramSource,
        private val earningsApi: EarningsApi,
        private val preferences: KeyValueStorage,
        private val baseSchedulerProvider: SchedulerProvider,
        private val features: FeatureFlags
) : OfferDependencies {

    override fun features(): FeatureFlags
        = features
    override fun loyaltyProgramsApi(): LoyaltyProgramSource
        = loyaltyProgramsApi
    override fun baseSchedulerProvider(): SchedulerProvider
        = baseSchedulerProvider
    override fun earningsApi(): EarningsApi
        = earningsApi
    override fun preferences(): KeyValueStorage
        = preferences
}
