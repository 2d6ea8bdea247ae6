package app.di.orders

import android.content.Context
import app.booster.point.PointPreferencesStorage
import app.navigation.view.NavigationView
import app.paymentfailed.di.PaymentFailedComponent
import di.PendingFloatingButtonCollaborators
import map.storage.SettingsStorageImpl
import map.usecase.FloatingButtonStateStore
import map.widget.FloatingButtonPresenter
import map.widget.FloatingButtonRouterImpl
import routing2.Dependencies
import tracking.ButtonShownTracker
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService

/**
 * What the orders feature is built from, gathered by ComponentDependenciesFactory; as the floating button's component
 * it injects FloatingDriverAppButtonService with its presenter and router, made from these for each binding.
 */
class OrdersDependencies(
    val component: OrdersComponent,
    val navigationView: NavigationView,
    val coordinator: Dependencies,
    val resourceProvider: PaymentFailedComponent,
    val appContext: Context
) : FloatingButtonComponent {

    /** The button's state (message, unread count, avatar, logo), kept while the component is registered. */
    private val buttonState = FloatingButtonStateStore()

    /** The button's saved position per screen orientation, in the app's preferences. */
    private val buttonPosition = PointPreferencesStorage(component.networkClient)

    override fun bindFloatingButtonService(service: FloatingDriverAppButtonService) {
        val router = FloatingButtonRouterImpl(appContext, component.mainScreenNavigator)
        service.notificationProvider = component.featureSettings
        service.dependency = component.appIntentLauncher
        service.router = router
        service.presenter = FloatingButtonPresenter(
            navigationView.routeController, component.orderFactory, component.orderStateProvider,
            SettingsStorageImpl(component.networkClient), component.orderSubscriptions, component.sheetComponents,
            PendingFloatingButtonCollaborators, router, component.resources, ButtonShownTracker,
            buttonState, buttonPosition, buttonPosition, buttonState,
            component.eventTracker, resourceProvider.orderDependencies, coordinator.analytics, component.getTimeProvider(),
            component.paymentStore
        )
    }
}
