package app.offer.deps

import app.network.api.EarningsApi
import app.features4.FeatureFlags
import app.prefs.KeyValueStorage
import schedulers.SchedulerProvider
import storage.SyncedRecentOrdersStorage

/**
 * Supplies the collaborators the offer code needs, one getter per type.
 */
interface OfferDependencies {

    fun getTracker(): FeatureFlags

    fun getRepository(): SyncedRecentOrdersStorage

    fun getConfig(): SchedulerProvider

    fun getScheduler(): EarningsApi

    fun getAnalytics(): KeyValueStorage
}
