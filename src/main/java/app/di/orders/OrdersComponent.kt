/*
 * Lists what a component built on this one can obtain from it: resources, analytics, navigation,
 * JSON, settings, order state and factories, feature flags and storage. Each is a read-only
 * property except the scheduler provider, which is a function.
 */
package app.di.orders

import app.features4.FeatureFlags
import app.floatingbutton.FloatingButtonVisibility
import app.navigation.callbacks.IntentLauncher
import app.navigation.callbacks.ScreenNavigator
import app.paymentfailed.di.PaymentFailedComponent
import app.prefs.KeyValueStorage
import app.ui.ResourceProvider
import analytics4.Tracker
import com.google.gson.Gson
import routing2.Dependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependencies
import schedulers.DefaultSchedulerProvider

/**
 * What the floating button's component (FloatingButtonComponent) is built from: the application's component is one.
 */
interface OrdersComponent : ComponentDependencies {
    val resources: ResourceProvider
    val eventTracker: Tracker
    /**
     * ComponentDependenciesFactory passes this as the coordinator of OrdersDependencies.
     */
    val orderCoordinator: Dependencies
    val mainScreenNavigator: ScreenNavigator
    val jsonConverter: Gson
    val appIntentLauncher: IntentLauncher
    val featureSettings: FeatureSettings
    val orderSubscriptions: SheetComponentProvider
    val orderFactory: OrderSubscriptionFactory
    val orderStateProvider: OrderStateProvider
    val paymentStore: FeatureFlags
    fun getTimeProvider(): DefaultSchedulerProvider
    /**
     * ComponentDependenciesFactory passes this, not the resources property, as the
     * resourceProvider of OrdersDependencies.
     */
    val paymentFailedComponent: PaymentFailedComponent
    val networkClient: KeyValueStorage
    val sheetComponents: DependencyProvider

    /**
     * Nested holder for a FloatingButtonVisibility, reached through orderSubscriptions.
     */
    interface SheetComponentProvider {
        val sheetComponent: FloatingButtonVisibility
    }
}
