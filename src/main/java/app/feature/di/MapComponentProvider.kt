/*
 * Gets the dashboard's dependencies from the application's component registry, keyed by the
 * DashboardDependencies class. It passes a DashboardDependencyProvider built from the app-wide
 * DriverAppDependencies and this context.
 */
package app.feature.di

import android.content.Context
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardDependencyProvider
import app.dashboard.di2.DriverAppDependencies
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder

class MapComponentProvider(
    private val context: Context
) : () -> Any {

    /**
     * Narrows the function type's Any result to DashboardDependencies, so callers holding this
     * class get a typed value.
     */
    override fun invoke(): DashboardDependencies {
        // The application context holds both the app-wide dependencies and the component registry
        val driverAppDependencies = ComponentDependenciesHolder.getApplicationDependency<DriverAppDependencies>(context)
        // The cast needs the application context to implement HasComponentDependencies; otherwise
        // it throws ClassCastException.
        return (context.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getOrCreateComponent(
                DashboardDependencies::class.java,
                DashboardDependencyProvider(
                    dependencies = driverAppDependencies,
                    context = context
                )
            )
    }
}
