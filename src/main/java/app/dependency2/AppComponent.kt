/*
 * Declares the dependency surface that ComponentInvoker reads when it builds an IssuesComponent.
 * It extends ComponentDependencies and adds only abstract read-only properties, so an
 * implementation must supply every one of them. The property names do not describe their types
 * (logger is a Tracker, featureFlags is a SchedulerProvider, clock is a MapRouteController), so
 * pick a member by its declared type rather than by its name.
 */
package app.dependency2

import account.AccountRepository
import analytics4.Tracker
import android.content.Context
import app.callbacks.StringAction
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.result.ValueProvider
import app.robots.base.RobotsStateSource
import app.sheet2.MarginDispatcher
import blockinglabel.ObserveBlockingLabelUseCase
import app.firstdemoride.FirstDemoRideInteractor
import diagnostics3.WarningsLiveData
import dialogs.DialogsRelayInteractor
import feature.api.PhotoCheckActionSource
import map.geometry.MapRouteController
import motivation.BlockingByMotivationUseCase
import navigation.contracts.ItemsSource
import routing2.Dependencies
import schedulers.SchedulerProvider
import screen.ScreenProvider as SoundPlayer
import stories.StoriesSoftUpdatingUseCase

/**
 * Implementations must provide all 21 properties below plus anything inherited from
 * ComponentDependencies.
 */
interface AppComponent : ComponentDependencies {

    /**
     * ComponentInvoker reads only this member and passes it as the second constructor argument of
     * IssuesComponent.
     */
    val sessionCache: Dependencies
    val deviceInfo: ItemsSource
    val preferences: BlockingByMotivationUseCase
    val networkClient: ValueProvider
    val database: StoriesSoftUpdatingUseCase
    val locationProvider: MarginDispatcher
    val imageLoader: FirstDemoRideInteractor
    val orderRepository: ObserveBlockingLabelUseCase
    val authToken: FeatureFlags
    val logger: Tracker
    val paymentService: WarningsLiveData
    val analytics: RobotsStateSource
    val resourceProvider: StringAction
    val crashReporter: AccountRepository
    val context: Context
    val themeProvider: DialogsRelayInteractor
    val featureFlags: SchedulerProvider
    val dispatchers: PhotoCheckActionSource
    val clock: MapRouteController
    val soundPlayer: SoundPlayer
    val tracker: CombinedListener
}
