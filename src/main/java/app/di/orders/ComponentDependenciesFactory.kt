/*
 * Builds OrdersDependencies from an OrdersComponent and the application's component, as a
 * no-argument function returning Any.
 */
package app.di.orders

import android.content.Context
import app.navigation.view.NavigationView
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

class ComponentDependenciesFactory(
    val component: OrdersComponent,
    val appContext: Context
) : Function0<Any> {
    /**
     * Each call builds a new bundle; both casts throw if the application or its component is of
     * another type.
     */
    override fun invoke() = OrdersDependencies(
        component = component,
        navigationView = (appContext.applicationContext as HasComponentDependencies<*>).applicationComponent as NavigationView,
        coordinator = component.orderCoordinator,
        resourceProvider = component.paymentFailedComponent,
        appContext = appContext
    )
}
