/*
 * Declares what a component needs beyond ComponentDependencies: a current-offer source, the offers
 * API, feature flags, a tracker, a scheduler provider and an event dispatcher, each returned by a
 * getter.
 */
package appcomponent

import analytics4.Tracker
import app.api.OffersApi
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import lifecycle.listeners.EventDispatcher
import offers.api.CurrentOfferSource
import schedulers.SchedulerProvider

interface AppDependencies : ComponentDependencies {

    fun getPersonalGoals(): CurrentOfferSource
    fun getAnalytics(): OffersApi
    fun getLoyaltyPrograms(): FeatureFlags
    fun getRobotStatus(): Tracker
    fun getSchedulers(): SchedulerProvider
    fun getRouter(): EventDispatcher

}
