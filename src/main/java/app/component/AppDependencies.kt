/*
 * Declares the app-wide dependencies a component reads, each as a read-only property with no
 * default. They are security, profile and logging APIs, feature flags, a flag store, a scheduler
 * provider, an account repository and a location source.
 */
package app.component

import account.AccountRepository
import api.contract.ProfileApi
import app.data.FlagStore
import app.features4.FeatureFlags
import app.location.LocationSource2
import app.network.api.SlogsApi
import driver.logging.EventLogger
import schedulers.SchedulerProvider
import app.security.SecurityApi

public interface AppDependencies {

    public val clock: SecurityApi
    public val networkConfig: ProfileApi
    public val sessionHolder: FeatureFlags
    public val storage: FlagStore
    public val resourceProvider: EventLogger
    public val router: SlogsApi
    public val schedulerProvider: SchedulerProvider
    public val locationSource: AccountRepository
    public val analyticsTracker: LocationSource2
}
