/*
 * Declares the collaborators that offer code obtains through this contract: feature flags, remote
 * loyalty and earnings sources, Rx schedulers and key-value preferences.
 */
package app.offer.deps

import app.network.api.EarningsApi
import app.features4.FeatureFlags
import app.prefs.KeyValueStorage
import loyalty3.LoyaltyProgramSource
import schedulers.SchedulerProvider

interface OfferDependencies {

    fun features(): FeatureFlags

    fun loyaltyProgramsApi(): LoyaltyProgramSource

    fun baseSchedulerProvider(): SchedulerProvider

    fun earningsApi(): EarningsApi

    fun preferences(): KeyValueStorage
}
