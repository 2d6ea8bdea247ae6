/*
 * Builds the dashboard's AppComponentImpl on demand. Each invoke reads the application-level
 * dependencies from the Context and five members of DriverAppDependencies, null-checks them, and
 * passes them with the whole dependencies object to the constructor.
 */
package app.dashboard.di2

import android.content.Context
import app.navigation.view.NavigationView as AppDependencies
import app.di26.HasComponentDependencies
import utils.CastHelper
import java.util.Objects

internal class DashboardDependencyProvider(
    private val dependencies: DriverAppDependencies,
    private val context: Context
) : () -> AppComponentImpl {
    override fun invoke(): AppComponentImpl {
        // The Context must implement HasComponentDependencies and expose AppDependencies;
        // otherwise the as casts here and on the next line throw ClassCastException.
        val componentHolder = CastHelper.cast(
            context,
            "context",
            "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>"
        ) as HasComponentDependencies<*>
        val appDependencies = componentHolder.dependencies as AppDependencies
        val timeProvider = dependencies.timeProvider
        val orderStatusSource = dependencies.orderStatusSource
        val orderCoordinator = dependencies.orderCoordinator
        val accessTokens = dependencies.accessTokens
        val connectivity = dependencies.connectivity
        // Any null value fails here with NullPointerException, so none of the checked values
        // reaches AppComponentImpl as null.
        Objects.requireNonNull(dependencies)
        Objects.requireNonNull(timeProvider)
        Objects.requireNonNull(orderStatusSource)
        Objects.requireNonNull(orderCoordinator)
        Objects.requireNonNull(accessTokens)
        Objects.requireNonNull(connectivity)
        return AppComponentImpl(
            dependencies,
            appDependencies,
            timeProvider,
            orderStatusSource,
            orderCoordinator,
            accessTokens,
            connectivity,
            null
        )
    }
}
