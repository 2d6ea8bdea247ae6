/*
 * Declares the driver-app services handed to the dashboard as 27 read-only properties on top of
 * ComponentDependencies. DashboardDependencyProvider receives an implementation, reads
 * timeProvider, orderStatusSource, orderCoordinator, accessTokens and connectivity, null-checks
 * them, and passes them with the whole object to AppComponentImpl. sessionStorage, errorReporter,
 * resourceProvider and navigator have the same names and types as in DashboardSources, so a class
 * implementing both serves each with one property.
 */
package app.dashboard.di2

import app.di.accessors.DependencyAccessors
import account.AccountRepository
import analytics4.Tracker
import app.network.api.ProfileApi
import app.required.AppRequiredDataProvider
import app.auth2.AuthDataSource
import app.ui.ClipboardHelper
import app.di26.ComponentDependencies
import feature.api.ClickSource
import app.features4.FeatureFlags
import app.flags4.BooleanFlagSource
import app.dialog.FragmentCallback
import app.goals.GoalListener
import app.di.keys.KeyModule
import app.listeners.ListenerProvider
import app.locale.LocalizedFormatter
import app.navigation6.FragmentFactory
import app.navigator.api.NavigatorDependencies
import app.orderstate.OrderStateSource
import app.api2.OrderApi as BannerRecord
import app.flags4.IntegerSource
import app.network.api.OrdersHistoryApi
import app.result.ValueProvider
import app.api2.RouteApi
import schedulers.SchedulerProvider
import app.api2.StatisticsApi

interface DriverAppDependencies : ComponentDependencies {
    val sessionStorage: SchedulerProvider
    val paymentsApi: FragmentCallback
    val routeDetails: BooleanFlagSource
    val strings: IntegerSource
    val featureToggles: FragmentFactory
    val notifications: StatisticsApi
    /**
     * orderFlow and motivationEvents use the FeatureGate and MotivationEvents interfaces from this
     * package.
     */
    val orderFlow: FeatureGate
    val profileProvider: AuthDataSource
    val orderCoordinator: NavigatorDependencies
    val errorReporter: Tracker
    val messenger: BannerRecord
    val flagsReader: ClipboardHelper
    val countryConfig: AccountRepository
    val tariffProvider: ValueProvider
    val mapProvider: GoalListener
    val driverRepository: RouteApi
    val resourceProvider: FeatureFlags
    val orderStatusSource: DependencyAccessors
    val analytics: AppRequiredDataProvider
    val navigator: LocalizedFormatter
    val recentOrders: OrdersHistoryApi
    val settings: ClickSource
    val accessTokens: ListenerProvider
    val clock: ProfileApi
    val timeProvider: OrderStateSource
    val connectivity: KeyModule
    val motivationEvents: MotivationEvents
}
